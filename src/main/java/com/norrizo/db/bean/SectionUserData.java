/*
 * Plain holder of per-section fields whose only computed parts are the answers and start file
 * names, built from uid and sectionId. Every field is boxed or a String, so an unset value reads
 * as null and unboxing it in calling code throws. Time-related values come in mixed types:
 * updateTime is a Long, while begin_at and finish_at are Strings, so callers convert them.
 */
package com.norrizo.db.bean;

/**
 * Progress of one user in one section: where the study stopped, its timing and its results.
 */
public class SectionUserData {

    private Long id;
    private String uid;
    private String sectionId;
    private String lessonId;
    private String task_id;
    private String unit_id;
    private Boolean isReview;
    private String sectionStartFile;
    /**
     * Set by callers; getJsonFileName does not read it, so the two can disagree.
     */
    private String jsonFile;
    private String wordIndex;
    /**
     * index is an Integer while wordIndex is a String, and the two are stored independently.
     */
    private Integer index;
    /**
     * Starts at -1 only when the object is built by the empty constructor; the all-fields
     * constructor overwrites it, even with null.
     */
    private Integer durationTime = -1;
    private Integer pageSize;
    private Long updateTime;
    private Boolean isTest;
    private String begin_at;
    /**
     * Likewise defaults to the text "0" only through the empty constructor, so comparisons must be
     * against the string, not the number.
     */
    private String finish_at = "0";
    /**
     * Accuracy is text, not a number; parsing is left to callers.
     */
    private String accuracy;
    private String duration;
    private String data_ver;
    private String extras;
    private String details;

    /**
     * Twenty-two arguments in field order, many of them adjacent Strings, so a swap still
     * compiles.
     */
    public SectionUserData(Long id, String uid, String sectionId, String lessonId, String task_id, String unit_id, Boolean isReview, String sectionStartFile, String jsonFile, String wordIndex, Integer index, Integer durationTime, Integer pageSize, Long updateTime, Boolean isTest, String begin_at, String finish_at, String accuracy, String duration, String data_ver, String extras, String details) {
        this.id = id;
        this.uid = uid;
        this.sectionId = sectionId;
        this.lessonId = lessonId;
        this.task_id = task_id;
        this.unit_id = unit_id;
        this.isReview = isReview;
        this.sectionStartFile = sectionStartFile;
        this.jsonFile = jsonFile;
        this.wordIndex = wordIndex;
        this.index = index;
        this.durationTime = durationTime;
        this.pageSize = pageSize;
        this.updateTime = updateTime;
        this.isTest = isTest;
        this.begin_at = begin_at;
        this.finish_at = finish_at;
        this.accuracy = accuracy;
        this.duration = duration;
        this.data_ver = data_ver;
        this.extras = extras;
        this.details = details;
    }

    /**
     * The only way to get the durationTime and finish_at defaults; every other field starts null.
     */
    public SectionUserData() {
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

    public String getSectionId() {
        return sectionId;
    }

    public void setSectionId(String sectionId) {
        this.sectionId = sectionId;
    }

    public String getLessonId() {
        return lessonId;
    }

    public void setLessonId(String lessonId) {
        this.lessonId = lessonId;
    }

    public String getTask_id() {
        return task_id;
    }

    public void setTask_id(String task_id) {
        this.task_id = task_id;
    }

    public String getUnit_id() {
        return unit_id;
    }

    public void setUnit_id(String unit_id) {
        this.unit_id = unit_id;
    }

    public Boolean getIsReview() {
        return isReview;
    }

    public void setIsReview(Boolean isReview) {
        this.isReview = isReview;
    }

    public String getSectionStartFile() {
        return sectionStartFile;
    }

    public void setSectionStartFile(String sectionStartFile) {
        this.sectionStartFile = sectionStartFile;
    }

    /** The section's answers file, one per user and section: "7_42.json". */
    public String getJsonFileName() {
        // Java concatenation writes a null uid or sectionId as the text null, so an unset id still
        // yields a name, for example null_42.json.
        return uid + "_" + sectionId + ".json";
    }

    /** The section's start data, beside its answers: "7_42_start.json". */
    public String getSectionStartJsonFileName() {
        // Same pieces as the answers file plus _start, so both names share one uid_sectionId
        // prefix and sort side by side.
        return uid + "_" + sectionId + "_start.json";
    }

    public String getJsonFile() {
        return jsonFile;
    }

    public void setJsonFile(String jsonFile) {
        this.jsonFile = jsonFile;
    }

    public String getWordIndex() {
        return wordIndex;
    }

    public void setWordIndex(String wordIndex) {
        this.wordIndex = wordIndex;
    }

    public Integer getIndex() {
        return index;
    }

    public void setIndex(Integer index) {
        this.index = index;
    }

    /**
     * Boxed: null after the full constructor receives null, so unboxing it can throw.
     */
    public Integer getDurationTime() {
        return durationTime;
    }

    public void setDurationTime(Integer durationTime) {
        this.durationTime = durationTime;
    }

    public Integer getPageSize() {
        return pageSize;
    }

    public void setPageSize(Integer pageSize) {
        this.pageSize = pageSize;
    }

    public Long getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(Long updateTime) {
        this.updateTime = updateTime;
    }

    public Boolean getIsTest() {
        return isTest;
    }

    public void setIsTest(Boolean isTest) {
        this.isTest = isTest;
    }

    public String getBegin_at() {
        return begin_at;
    }

    public void setBegin_at(String begin_at) {
        this.begin_at = begin_at;
    }

    /**
     * Returns the String as stored; callers that want a number must parse it.
     */
    public String getFinish_at() {
        return finish_at;
    }

    public void setFinish_at(String finish_at) {
        this.finish_at = finish_at;
    }

    public String getAccuracy() {
        return accuracy;
    }

    public void setAccuracy(String accuracy) {
        this.accuracy = accuracy;
    }

    public String getDuration() {
        return duration;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public String getData_ver() {
        return data_ver;
    }

    public void setData_ver(String data_ver) {
        this.data_ver = data_ver;
    }

    public String getExtras() {
        return extras;
    }

    public void setExtras(String extras) {
        this.extras = extras;
    }

    public String getDetails() {
        return details;
    }

    public void setDetails(String details) {
        this.details = details;
    }

}
