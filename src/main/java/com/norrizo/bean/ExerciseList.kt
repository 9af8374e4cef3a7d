/*
 * Gson-mapped exercise set holding a title, task id, two base URLs, the exercises, their records
 * and an optional user exam.
 */
package com.norrizo.bean

import com.google.gson.annotations.SerializedName
import java.io.Serializable
import java.util.ArrayList

/**
 * Every parameter has a default, so a missing JSON key keeps an empty string or list.
 */
data class ExerciseList(

	@SerializedName("title")
	var title: String = "",

	@SerializedName("taskId")
	var taskId: String = "",

	@SerializedName("baseUrl")
	var baseUrl: String = "",

	@SerializedName("baseImageUrl")
	var baseImageUrl: String = "",

	@SerializedName("items")
	var items: ArrayList<Exercise> = arrayListOf<Exercise>(),

	@SerializedName("records")
	var records: ArrayList<Record> = arrayListOf<Record>(),

	@SerializedName("userExam")
	var userExam: RecordModel? = null,

	): Serializable
