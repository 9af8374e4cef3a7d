package com.norrizo.bean

import com.google.gson.annotations.SerializedName as JsonKey
import java.io.Serializable

data class Exercise(
    @JsonKey("id")
    var id: Int = 0,

    @JsonKey("status")
    var status: Int? = null,

    @JsonKey("category")
    var category: Int? = null,

    @JsonKey("entity_id")
    var entity_id: Int? = null,

    @JsonKey("entity_type")
    var entity_type: String? = null,

    @JsonKey("ceid")
    var ceid: Int = 0,

    @JsonKey("esy_id")
    var esyId: String = "",

    @JsonKey("caption")
    var caption: String = "",

    @JsonKey("svgData")
    var svgData: ArrayList<WordCharacter> = ArrayList(),

    @JsonKey("parent_index")
    var parentIndex: Int = 0,

    @JsonKey("lesson_id")
    var lessonId: Int = 0,

    @JsonKey("section_id")
    var sectionId: Int = 0,

    @JsonKey("type")
    var type: ExerciseType? = null,

    @JsonKey("type_id")
    var typeId: Int = 0,
    @JsonKey("type_name")
    var typeName: String = "",
    @JsonKey("past_name")
    var pastName: String? = "",
    @JsonKey("titleMessage")
    var titleMessage: String = "",

    @JsonKey("type_adapter")
    var typeAdapter: String = "",

    @JsonKey("type_config")
    var typeConfig: TypeConfig = TypeConfig(),

    @JsonKey("type_desc")
    var typeDesc: String? = null,

    @JsonKey("number")
    var number: Int = 0,

    @JsonKey("sketch")
    var sketch: String? = null,

    @JsonKey("subject")
    var subject: String? = null,
    @JsonKey("subject_hide")
    var subjectHide: Int = 0,

    @JsonKey("question")
    var question: String? = null,

    @JsonKey("result")
    var result: Int = 0,
    @JsonKey("collected")
    var collected: Int = 0,

    @JsonKey("question_hide")
    var questionHide: Int = 0,

    @JsonKey("image")
    var image: String? = "",

    @JsonKey("audio")
    var audio: String = "",

    @JsonKey("analysis_audio")
    var analysis_audio: String = "",
    @JsonKey("items")
    var items: String = "",

    @JsonKey("answer_record")
    var answer_record: Record? = null,
    @JsonKey("answer")
    var answer: String = "",

    @JsonKey("my_answer")
    var my_answer: String? = null,

    @JsonKey("answer_indexs")
    var answer_indexs: ArrayList<ArrayList<Int>>? = null,

    @JsonKey("reviews")
    var reviews: String? = null,

    @JsonKey("suggest_answers")
    var suggest_answers: ArrayList<SuggestAnswer>? = null,
    // 用户答案
    @JsonKey("user_answer")
    var userAnswer: UserAnswer? = null,

    @JsonKey("parent_id")
    var parentId: Int = 0,

    @JsonKey("answerIndex")
    var answerIndex: Int = 0,

    @JsonKey("total")
    var total: Int = 0,

    @JsonKey("notEdit")
    var notEdit: Boolean = false,

    @JsonKey("selected")
    var selected: Boolean = false,

    //回答耗时
    @JsonKey("answer_dur")
    var answerDur: Int = 0,

    @JsonKey("answer_string")
    var answerString: String = "",

    @JsonKey("noteContent")
    var noteContent: String = "",

    @JsonKey("counter")
    var counter: Counter? = null,

    @JsonKey("keywords")
    var keywords: Keywords = Keywords(),

    @JsonKey("sentences")
    var sentences: ArrayList<Sentence>? = null,

    @JsonKey("children")
    var children: ArrayList<Exercise>? = null,

    @JsonKey("temp_content")
    var tempContent: ArrayList<String> = ArrayList(),

    @JsonKey("temp_content_participle")
    var tempContentParticiple: ArrayList<ArrayList<Participle>>? = null,

    @JsonKey("photoModel")
    var photoModel: PhotoModel = PhotoModel(),
    @JsonKey("exercise_id")
    var exerciseId: Int? = null,
    @JsonKey("comment")
    var comment: TeacherCommentBean? = null,

    @JsonKey("participles")
    var participles: ParticipleModel? = null,
    @JsonKey("recordInfo")
    var recordInfo: RecordInfo? = null,
    @JsonKey("aiCommentData")
    var aiCommentData: AiCommentData? = null,
    @JsonKey("localUserRecord")
    var localUserRecord: ExerciseUserRecord? = null,
    @JsonKey("translate")
    var translate: Translation? = null
) : Serializable
