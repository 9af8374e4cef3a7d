/*
 * Mutable summary of one finished exam attempt, linking an exam id and a second id to a user, with
 * score, counts, time used and answer records. Every figure is kept as a String. Comparing or
 * summing them therefore needs numeric parsing first: as strings, "85" sorts before "9".
 */
package com.norrizo.db.bean;

public class HSKKExamFinishedData {
    private String examId;
    private String hskkId;

    private String totalScore;//总分
    private String totalExercise;//总共多少题
    private String totalAnswer; //总共答了多少题
    private String duration;//用时
    private String records;//答案记录
    private String uid;

    /**
     * Parameters follow the field order, with uid last. All eight values are stored as given,
     * nulls included.
     */
    public HSKKExamFinishedData(String examId, String hskkId,String totalScore, String totalExercise, String totalAnswer, String duration, String records,String uid) {
        this.examId = examId;
        this.hskkId = hskkId;
        this.totalScore = totalScore;
        this.totalExercise = totalExercise;
        this.totalAnswer = totalAnswer;
        this.duration = duration;
        this.records = records;
        this.uid = uid;
    }

    /**
     * Leaves all eight fields null.
     */
    public HSKKExamFinishedData() {
    }

    public String getDuration() {
        return duration;
    }

    public String getExamId() {
        return examId;
    }

    public String getHskkId() {
        return hskkId;
    }

    public String getRecords() {
        return records;
    }

    public String getTotalAnswer() {
        return totalAnswer;
    }

    public String getTotalExercise() {
        return totalExercise;
    }

    public String getTotalScore() {
        return totalScore;
    }

    public String getUid() {
        return uid;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public void setExamId(String examId) {
        this.examId = examId;
    }

    public void setHskkId(String hskkId) {
        this.hskkId = hskkId;
    }

    public void setRecords(String records) {
        this.records = records;
    }

    public void setTotalAnswer(String totalAnswer) {
        this.totalAnswer = totalAnswer;
    }

    public void setTotalExercise(String totalExercise) {
        this.totalExercise = totalExercise;
    }

    public void setTotalScore(String totalScore) {
        this.totalScore = totalScore;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }
}
