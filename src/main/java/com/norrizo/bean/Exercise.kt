/*
 * Holds one exercise record as Gson decodes it from JSON or encodes it back, with each
 * @SerializedName key naming the JSON field that fills the property beside it. Nested objects such
 * as TypeConfig, Keywords, PhotoModel and UserAnswer are filled the same way. The children list
 * holds further Exercise records, so a single decode can build a tree of exercises nested to any
 * depth. Because the class implements Serializable, Java serialization can write the whole tree,
 * but it only succeeds if every non-null nested object it reaches is Serializable too.
 */
package com.norrizo.bean

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Every constructor parameter has a default, so Kotlin also emits a no-argument constructor. Gson
 * can start from these defaults, and any key missing from the JSON keeps its default, for example
 * an absent svgData stays an empty list. A key sent as an explicit JSON null is still written as
 * null by reflection, even into properties declared non-null such as caption or typeConfig. As a
 * data class, equals, hashCode and copy cover all of these properties. The copy is shallow, so
 * lists such as svgData, tempContent and children stay shared between a copy and its source.
 */
data class Exercise(
    @SerializedName("id")
    var id: Int = 0,

    @SerializedName("status")
    var status: Int? = null,

    @SerializedName("category")
    var category: Int? = null,

    @SerializedName("entity_id")
    var entity_id: Int? = null,

    @SerializedName("entity_type")
    var entity_type: String? = null,

    @SerializedName("ceid")
    var ceid: Int = 0,

    @SerializedName("esy_id")
    var esyId: String = "",

    @SerializedName("caption")
    var caption: String = "",

    @SerializedName("svgData")
    var svgData: ArrayList<WordCharacter> = ArrayList(),

    @SerializedName("parent_index")
    var parentIndex: Int = 0,

    @SerializedName("lesson_id")
    var lessonId: Int = 0,

    @SerializedName("section_id")
    var sectionId: Int = 0,

    @SerializedName("type")
    var type: ExerciseType? = null,

    @SerializedName("type_id")
    var typeId: Int = 0,
    @SerializedName("type_name")
    var typeName: String = "",
    @SerializedName("past_name")
    var pastName: String? = "",
    @SerializedName("titleMessage")
    var titleMessage: String = "",

    @SerializedName("type_adapter")
    var typeAdapter: String = "",

    @SerializedName("type_config")
    var typeConfig: TypeConfig = TypeConfig(),

    @SerializedName("type_desc")
    var typeDesc: String? = null,

    @SerializedName("number")
    var number: Int = 0,

    @SerializedName("sketch")
    var sketch: String? = null,

    @SerializedName("subject")
    var subject: String? = null,
    @SerializedName("subject_hide")
    var subjectHide: Int = 0,

    @SerializedName("question")
    var question: String? = null,

    @SerializedName("result")
    var result: Int = 0,
    @SerializedName("collected")
    var collected: Int = 0,

    @SerializedName("question_hide")
    var questionHide: Int = 0,

    @SerializedName("image")
    var image: String? = "",

    @SerializedName("audio")
    var audio: String = "",

    @SerializedName("analysis_audio")
    var analysis_audio: String = "",
    @SerializedName("items")
    var items: String = "",

    @SerializedName("answer_record")
    var answer_record: Record? = null,
    @SerializedName("answer")
    var answer: String = "",

    @SerializedName("my_answer")
    var my_answer: String? = null,

    @SerializedName("answer_indexs")
    var answer_indexs: ArrayList<ArrayList<Int>>? = null,

    @SerializedName("reviews")
    var reviews: String? = null,

    @SerializedName("suggest_answers")
    var suggest_answers: ArrayList<SuggestAnswer>? = null,
    // 用户答案
    @SerializedName("user_answer")
    var userAnswer: UserAnswer? = null,

    @SerializedName("parent_id")
    var parentId: Int = 0,

    @SerializedName("answerIndex")
    var answerIndex: Int = 0,

    @SerializedName("total")
    var total: Int = 0,

    @SerializedName("notEdit")
    var notEdit: Boolean = false,

    @SerializedName("selected")
    var selected: Boolean = false,

    //回答耗时
    @SerializedName("answer_dur")
    var answerDur: Int = 0,

    @SerializedName("answer_string")
    var answerString: String = "",

    @SerializedName("noteContent")
    var noteContent: String = "",

    @SerializedName("counter")
    var counter: Counter? = null,

    @SerializedName("keywords")
    var keywords: Keywords = Keywords(),

    @SerializedName("sentences")
    var sentences: ArrayList<Sentence>? = null,

    @SerializedName("children")
    var children: ArrayList<Exercise>? = null,

    @SerializedName("temp_content")
    var tempContent: ArrayList<String> = ArrayList(),

    @SerializedName("temp_content_participle")
    var tempContentParticiple: ArrayList<ArrayList<Participle>>? = null,

    @SerializedName("photoModel")
    var photoModel: PhotoModel = PhotoModel(),
    @SerializedName("exercise_id")
    var exerciseId: Int? = null,
    @SerializedName("comment")
    var comment: TeacherCommentBean? = null,

    @SerializedName("participles")
    var participles: ParticipleModel? = null,
    @SerializedName("recordInfo")
    var recordInfo: RecordInfo? = null,
    @SerializedName("aiCommentData")
    var aiCommentData: AiCommentData? = null,
    @SerializedName("localUserRecord")
    var localUserRecord: ExerciseUserRecord? = null,
    @SerializedName("translate")
    var translate: Translation? = null
) : Serializable
