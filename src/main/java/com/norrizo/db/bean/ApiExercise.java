/*
 * Plain holder of five nullable Strings, filled either through setters after the empty constructor
 * or in one constructor call. Even values that look numeric, such as uid or level, are kept as
 * text, so callers must convert them and any comparison is textual.
 */
package com.norrizo.db.bean;

/**
 * Practice answers waiting for upload, kept under the session timestamp with the task, level and user they belong to.
 */
public class ApiExercise {

    private String timestamp;
    private String records;
    private String uid;
    private String taskId;
    private String level;

    /**
     * Arguments follow field order; all are Strings, so swapped arguments still compile.
     */
    public ApiExercise(String timestamp, String records, String uid, String taskId, String level) {
        this.timestamp = timestamp;
        this.records = records;
        this.uid = uid;
        this.taskId = taskId;
        this.level = level;
    }

    public ApiExercise() {
    }

    public String getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }

    public String getRecords() {
        return records;
    }

    public void setRecords(String records) {
        this.records = records;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getTaskId() {
        return taskId;
    }

    public void setTaskId(String taskId) {
        this.taskId = taskId;
    }

    public String getLevel() {
        return level;
    }

    public void setLevel(String level) {
        this.level = level;
    }

}
