/*
 * Mutable record of one user's progress in a lesson exercise, keyed by a nullable Long id plus
 * user, lesson and exam identifiers. Every other value, including the latest index, category and
 * duration, is held as a String, so callers must parse any numbers themselves. Objects are filled
 * either by the full constructor or by the empty one followed by setters. Nothing validates or
 * derives values.
 */
package com.norrizo.db.bean;

public class ExamLessonExerciseRecord {
    /**
     * Boxed so that it can stay null until the record is given an id. The no-argument constructor
     * leaves it null.
     */
    private Long id;

    private String uid;
    private String lesson_id;
    private String exam_id;
    private String record;
    private String level;
    private String apiUrl;
    private String recent_index;

    private String recent_category;
    private String recent_duration;
    private String accessToken;

    /**
     * Leaves every field null, including id.
     */
    public ExamLessonExerciseRecord() {
    }

    /**
     * Argument order differs from field order: uid and apiUrl come last, after accessToken.
     * Positional calls must follow this signature, not the field list, and since every argument
     * except id is a String, a swap still compiles.
     */
    public ExamLessonExerciseRecord(Long id, String lesson_id, String exam_id, String record, String level,  String recent_index, String recent_category, String recent_duration, String accessToken, String uid, String apiUrl) {
        this.id = id;
        this.lesson_id = lesson_id;
        this.exam_id = exam_id;
        this.record = record;
        this.level = level;
        this.recent_index = recent_index;
        this.recent_category = recent_category;
        this.recent_duration = recent_duration;
        this.accessToken = accessToken;
        this.uid = uid;
        this.apiUrl = apiUrl;
    }

    public String getAccessToken() {
        return accessToken;
    }

    public String getApiUrl() {
        return apiUrl;
    }

    public String getExam_id() {
        return exam_id;
    }

    public Long getId() {
        return id;
    }

    public String getLesson_id() {
        return lesson_id;
    }

    public String getLevel() {
        return level;
    }

    public String getRecent_category() {
        return recent_category;
    }

    public String getRecent_duration() {
        return recent_duration;
    }

    public String getRecent_index() {
        return recent_index;
    }

    public String getRecord() {
        return record;
    }

    public String getUid() {
        return uid;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public void setApiUrl(String apiUrl) {
        this.apiUrl = apiUrl;
    }

    public void setExam_id(String exam_id) {
        this.exam_id = exam_id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setLesson_id(String lesson_id) {
        this.lesson_id = lesson_id;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public void setRecent_category(String recent_category) {
        this.recent_category = recent_category;
    }

    public void setRecent_duration(String recent_duration) {
        this.recent_duration = recent_duration;
    }

    public void setRecent_index(String recent_index) {
        this.recent_index = recent_index;
    }

    public void setRecord(String record) {
        this.record = record;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }
}
