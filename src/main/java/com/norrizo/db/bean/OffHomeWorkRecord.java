/*
 * Plain holder of seventeen nullable fields, read and written through getters and setters, with no
 * logic of its own. The identifiers, level, durations, index, category and answer data are
 * Strings, while hand, the counts and updatedAt are Integers, so callers convert between them.
 * Every field is boxed, so an unset value is null rather than zero or false, and unboxing one in
 * Java or Kotlin code throws.
 */
package com.norrizo.db.bean;

/**
 * Offline homework attempt record, with the same columns as OffExamRecord.
 */
public class OffHomeWorkRecord {

    /**
     * Boxed Long, so it stays null until an id is assigned.
     */
    private Long id;
    private String uid;
    private Integer hand;
    private String lesson_id;
    private String exam_id;
    private String level;
    private Integer exr_total;
    /**
     * No relation between exr_total, ans_total and rights is enforced here; each is stored exactly
     * as given.
     */
    private Integer ans_total;
    /**
     * Duration is stored as text, unlike the Integer updatedAt.
     */
    private String duration;
    private String recentCategory;
    private String recentDuration;
    /**
     * A String index, so ordering or arithmetic on it needs parsing first.
     */
    private String index;
    private String records;
    private String userExamData;
    private Integer updatedAt;
    private Integer rights;
    /**
     * Null, false and true are three distinct states for this flag.
     */
    private Boolean isAsync;

    /**
     * Arguments follow field order; adjacent Strings or adjacent Integers can be swapped without a
     * compile error.
     */
    public OffHomeWorkRecord(Long id, String uid, Integer hand, String lesson_id, String exam_id, String level, Integer exr_total, Integer ans_total, String duration, String recentCategory, String recentDuration, String index, String records, String userExamData, Integer updatedAt, Integer rights, Boolean isAsync) {
        this.id = id;
        this.uid = uid;
        this.hand = hand;
        this.lesson_id = lesson_id;
        this.exam_id = exam_id;
        this.level = level;
        this.exr_total = exr_total;
        this.ans_total = ans_total;
        this.duration = duration;
        this.recentCategory = recentCategory;
        this.recentDuration = recentDuration;
        this.index = index;
        this.records = records;
        this.userExamData = userExamData;
        this.updatedAt = updatedAt;
        this.rights = rights;
        this.isAsync = isAsync;
    }

    /**
     * Every field starts null here and is filled through the setters.
     */
    public OffHomeWorkRecord() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public Integer getHand() {
        return hand;
    }

    public void setHand(Integer hand) {
        this.hand = hand;
    }

    public String getLesson_id() {
        return lesson_id;
    }

    public void setLesson_id(String lesson_id) {
        this.lesson_id = lesson_id;
    }

    public String getExam_id() {
        return exam_id;
    }

    public void setExam_id(String exam_id) {
        this.exam_id = exam_id;
    }

    public String getLevel() {
        return level;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public Integer getExr_total() {
        return exr_total;
    }

    public void setExr_total(Integer exr_total) {
        this.exr_total = exr_total;
    }

    public Integer getAns_total() {
        return ans_total;
    }

    public void setAns_total(Integer ans_total) {
        this.ans_total = ans_total;
    }

    public String getDuration() {
        return duration;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public String getRecentCategory() {
        return recentCategory;
    }

    public void setRecentCategory(String recentCategory) {
        this.recentCategory = recentCategory;
    }

    public String getRecentDuration() {
        return recentDuration;
    }

    public void setRecentDuration(String recentDuration) {
        this.recentDuration = recentDuration;
    }

    public String getIndex() {
        return index;
    }

    public void setIndex(String index) {
        this.index = index;
    }

    public String getRecords() {
        return records;
    }

    public void setRecords(String records) {
        this.records = records;
    }

    public String getUserExamData() {
        return userExamData;
    }

    public void setUserExamData(String userExamData) {
        this.userExamData = userExamData;
    }

    public Integer getUpdatedAt() {
        return updatedAt;
    }

    public void setUpdatedAt(Integer updatedAt) {
        this.updatedAt = updatedAt;
    }

    public Integer getRights() {
        return rights;
    }

    public void setRights(Integer rights) {
        this.rights = rights;
    }

    /**
     * Returns the boxed value, so a plain if-test on it throws when it is null.
     */
    public Boolean getIsAsync() {
        return isAsync;
    }

    public void setIsAsync(Boolean isAsync) {
        this.isAsync = isAsync;
    }

}
