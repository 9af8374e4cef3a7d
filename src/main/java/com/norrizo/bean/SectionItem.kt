/*
 * Carries one section item as Gson reads it from JSON, each property bound to its JSON key by
 * @SerializedName, and implements Serializable so a whole item, nested entities and lists
 * included, can go through Java serialization. Alongside ids for lesson, material, section and
 * unit, it holds several nullable entity fields and lists that stay null unless the JSON supplies
 * them.
 */
package com.norrizo.bean

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Because every constructor parameter has a default, Kotlin also emits a no-argument constructor,
 * which Gson uses, so a key absent from the JSON keeps its default, such as level 1 or selected
 * false; writing an instance with Java serialization throws NotSerializableException if any
 * non-null nested object is not Serializable.
 */
data class SectionItem(
    @SerializedName("entity_id")
    var entityId : Int = 0,
    @SerializedName("collect_id")
    var collectId : Int? = 0,
    @SerializedName("selected")
    var selected : Boolean = false,  // 如果为true，表示已选题目，false表示未选题目
    @SerializedName("useResult")
    var useResult : Boolean? = true,
    @SerializedName("entity_type")
    var entityType : String = "",
    @SerializedName("model_type")
    var modelType : String? = null,
    @SerializedName("skills_entity")
    var skillsEntity: SkillsEntity? = null,
    @SerializedName("grammar_entity")
    var grammarEntity: VocabularyGrammar? = null,
    @SerializedName("wordExerciseAuto")
    var wordExerciseAuto: VocabularyTest? = null,
    @SerializedName("wordLinkListDuration")
    var wordLinkListDuration: Int? = 0,
    @SerializedName("wordLinkList")
    var wordLinkList: ArrayList<VocabularyGrammar>? = null,
    @SerializedName("wordLinkListAnsList")
    var wordLinkListAnsList: ArrayList<WordDYTBean>? = null,
    @SerializedName("word_entity")
    var wordEntity: VocabularyGrammar? = null,
    @SerializedName("discern_entity")
    var discernEntity: VocabularyGrammar? = null,
    @SerializedName("exercise_entity")
    var exerciseEntity: Exercise? = null,
    @SerializedName("id")
    var id : Int = 0,
    @SerializedName("group")
    var group : String = "",
    @SerializedName("level")
    var level : Int = 1,
    @SerializedName("unit")
    var unit : String? = "",
    @SerializedName("lesson")
    var lesson : String? = "",
    @SerializedName("location")
    var location: String? = "",
    @SerializedName("knowl_ids")
    var knowlIds : ArrayList<Int>? = null,
    @SerializedName("knowl_id")
    var knowlId : Int? = 0,
    @SerializedName("knowl_type")
    var knowlType : Int? = 0,
    @SerializedName("lesson_id")
    var lessonId : Int = 0,
    @SerializedName("material_id")
    var materialId : Int = 0,
    @SerializedName("section_id")
    var sectionId : Int = 0,
    @SerializedName("unit_id")
    var unitId : Int = 0,
    @SerializedName("weight")
    var weight : Int = 0,
    @SerializedName("explain_entity")
    var explainEntity : ExplainEntity? = null,
    @SerializedName("isErrorData")
    var isErrorData : Boolean? = null
) : Serializable
