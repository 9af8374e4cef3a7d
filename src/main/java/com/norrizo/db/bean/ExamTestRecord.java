/*
 * Mutable record of one user's state in a test, keyed by a nullable Long id. It holds a submission
 * flag, the latest index and category, serialized records, user exam data and a sync flag. The
 * full constructor copies all nine values as given. The empty constructor fills only submitted and
 * isAsync, so those two start at 0 and false instead of null.
 */
package com.norrizo.db.bean;

public class ExamTestRecord {
    private Long id;

    private String aid;
    private String uid;
    private Integer submitted;
    private String recentIndex;
    private String recentCategory;

    private String records;
    private String userExamData;

    private Boolean isAsync;

    public ExamTestRecord(Long id,  String aid, String uid, Integer submitted, String recentIndex, String recentCategory,  String records,String userExamData,Boolean isAsync) {
        this.id = id;
        this.aid = aid;
        this.uid = uid;
        this.submitted = submitted;
        this.recentIndex = recentIndex;
        this.recentCategory = recentCategory;
        this.records = records;
        this.userExamData = userExamData;
        this.isAsync = isAsync;
    }

    /**
     * Only submitted and isAsync get defaults here. Every other field, including id, stays null
     * until it is set.
     */
    public ExamTestRecord( ) {
        this.submitted = 0;
        this.isAsync = false;
    }

    public String getAid() {
        return aid;
    }

    public Long getId() {
        return id;
    }

    public Boolean getIsAsync() {
        return isAsync;
    }

    public String getRecentCategory() {
        return recentCategory;
    }

    public String getRecentIndex() {
        return recentIndex;
    }

    public String getRecords() {
        return records;
    }

    public Integer getSubmitted() {
        return submitted;
    }

    public String getUid() {
        return uid;
    }

    public String getUserExamData() {
        return userExamData;
    }

    public void setAid(String aid) {
        this.aid = aid;
    }

    public void setId(Long id) {
        this.id = id;
    }

    /**
     * Writes the same isAsync field that getIsAsync reads. Passing null here replaces the false
     * default from the empty constructor, and unboxing that value later would throw.
     */
    public void setIsAsync(Boolean async) {
        isAsync = async;
    }

    public void setRecentCategory(String recentCategory) {
        this.recentCategory = recentCategory;
    }

    public void setRecentIndex(String recentIndex) {
        this.recentIndex = recentIndex;
    }

    public void setRecords(String records) {
        this.records = records;
    }

    public void setSubmitted(Integer submitted) {
        this.submitted = submitted;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setUserExamData(String userExamData) {
        this.userExamData = userExamData;
    }
}
