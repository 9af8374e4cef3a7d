/*
 * Mutable record of one user's work on an exam package, keyed by a nullable Long id. It holds
 * exercise and answer totals, timing, the latest index and category, answer records, user exam
 * data, an updatedAt value, a rights value and a sync flag. Field initializers set hand to 0 and
 * exam_id and level to empty strings. The empty constructor repeats these and also sets ans_total
 * to 0 and isAsync to false. The full constructor overwrites every field with its arguments, so
 * nulls passed there replace the defaults.
 */
package com.norrizo.db.bean;

public class OffExamRecord {

    private Long id;
    private String uid;
    private String lesson_id;
    /**
     * The initializer runs before either constructor body. Under the full constructor, hand is 0
     * only until that constructor's assignment replaces it.
     */
    private  Integer hand=0;
    private  String exam_id="";

    private String level="";
    private Integer exr_total;
    private Integer ans_total;

    private String duration;

    private String recentCategory;
    private String recentDuration;
    private String index;
    private String records;

    private String userExamData;

    private Integer updatedAt;
    private Integer rights;

    private Boolean isAsync;
    /**
     * Argument order differs from field order: hand comes third, before lesson_id and exam_id.
     * Swapping positions of the same type, such as uid and lesson_id, still compiles without
     * warning.
     */
    public OffExamRecord(Long id, String uid, Integer hand, String lesson_id, String exam_id, String level, Integer exr_total, Integer ans_total,String duration,String recentCategory, String recentDuration, String index, String records, String userExamData,Integer updatedAt, Integer rights,Boolean isAsync) {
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
     * Leaves exr_total null while ans_total starts at 0. Any arithmetic such as ans_total /
     * exr_total would unbox null and throw.
     */
    public OffExamRecord() {
        this.hand = 0;
        this.exam_id = "";
        this.level = "";
        this.ans_total = 0;
        this.isAsync = false;
    }

    public Integer getAns_total() {
        return ans_total;
    }

    public String getDuration() {
        return duration;
    }

    public String getExam_id() {
        return exam_id;
    }

    public Integer getExr_total() {
        return exr_total;
    }

    public Integer getHand() {
        return hand;
    }

    public Long getId() {
        return id;
    }

    public String getIndex() {
        return index;
    }

    public Boolean getIsAsync() {
        return isAsync;
    }

    public String getLesson_id() {
        return lesson_id;
    }

    public String getLevel() {
        return level;
    }

    public String getRecentCategory() {
        return recentCategory;
    }

    public String getRecentDuration() {
        return recentDuration;
    }

    public String getRecords() {
        return records;
    }

    public Integer getRights() {
        return rights;
    }

    public String getUid() {
        return uid;
    }

    public Integer getUpdatedAt() {
        return updatedAt;
    }

    public String getUserExamData() {
        return userExamData;
    }

    public void setAns_total(Integer ans_total) {
        this.ans_total = ans_total;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public void setExam_id(String exam_id) {
        this.exam_id = exam_id;
    }

    public void setExr_total(Integer exr_total) {
        this.exr_total = exr_total;
    }

    public void setHand(Integer hand) {
        this.hand = hand;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setIndex(String index) {
        this.index = index;
    }

    /**
     * The parameter named async sets isAsync, the field that the empty constructor starts at
     * false.
     */
    public void setIsAsync(Boolean async) {
        isAsync = async;
    }

    public void setLesson_id(String lesson_id) {
        this.lesson_id = lesson_id;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public void setRecentCategory(String recentCategory) {
        this.recentCategory = recentCategory;
    }

    public void setRecentDuration(String recentDuration) {
        this.recentDuration = recentDuration;
    }

    public void setRecords(String records) {
        this.records = records;
    }

    public void setRights(Integer rights) {
        this.rights = rights;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setUpdatedAt(Integer updatedAt) {
        this.updatedAt = updatedAt;
    }

    public void setUserExamData(String userExamData) {
        this.userExamData = userExamData;
    }
}
