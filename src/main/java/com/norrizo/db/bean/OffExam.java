/*
 * Mutable description of one exam package, holding lesson id, names, level, archive version and
 * URL, a directory, a group and several integer settings. The empty constructor starts unlock,
 * exrTotal and durationTotal at 0 and isOff at false. The full constructor takes all fourteen
 * values as given. isOff has two accessor pairs, getIsOff/setIsOff and getOff/setOff, and both
 * read and write the same field.
 */
package com.norrizo.db.bean;

public class OffExam {

    private String lessonId;
    private String name;
    private String authorized_title;

    private String level;
    private String zipVer;
    private String zipUrl;
    private String fileDir;
    private String groupId;
    private Integer type;
    private Integer strategy;
    private Integer unlock;
    private Integer exrTotal;
    private Integer durationTotal;
    /**
     * Boxed, so the full constructor can leave it null. Only the empty constructor guarantees
     * false.
     */
    private Boolean isOff;

    /**
     * Takes fourteen values in field order with no defaults applied. Null Integer or Boolean
     * arguments stay null, and unboxing them later throws NullPointerException.
     */
    public OffExam(String lessonId, String name, String authorized_title, String level, String zipVer, String zipUrl, String fileDir, String groupId, Integer type, Integer strategy, Integer unlock, Integer exrTotal, Integer durationTotal, Boolean isOff) {
        this.lessonId = lessonId;
        this.name = name;
        this.authorized_title = authorized_title;
        this.level = level;
        this.zipVer = zipVer;
        this.zipUrl = zipUrl;
        this.fileDir = fileDir;
        this.groupId = groupId;
        this.type = type;
        this.strategy = strategy;
        this.unlock = unlock;
        this.exrTotal = exrTotal;
        this.durationTotal = durationTotal;
        this.isOff = isOff;
    }

    /**
     * Leaves type and strategy null, unlike the other Integer fields, so code reading them must
     * allow for null.
     */
    public OffExam( ) {
        this.unlock = 0;
        this.exrTotal = 0;
        this.durationTotal = 0;
        this.isOff = false;
    }

    public String getAuthorized_title() {
        return authorized_title;
    }

    public Integer getDurationTotal() {
        return durationTotal;
    }

    public Integer getExrTotal() {
        return exrTotal;
    }

    public String getFileDir() {
        return fileDir;
    }

    public String getGroupId() {
        return groupId;
    }

    public Boolean getIsOff() {
        return isOff;
    }

    public String getLessonId() {
        return lessonId;
    }

    public String getLevel() {
        return level;
    }

    public String getName() {
        return name;
    }

    /**
     * Returns the same field as getIsOff. Changing one accessor without the other would make them
     * disagree.
     */
    public Boolean getOff() {
        return isOff;
    }

    public Integer getStrategy() {
        return strategy;
    }

    public Integer getType() {
        return type;
    }

    public Integer getUnlock() {
        return unlock;
    }

    public String getZipUrl() {
        return zipUrl;
    }

    public String getZipVer() {
        return zipVer;
    }

    public void setAuthorized_title(String authorized_title) {
        this.authorized_title = authorized_title;
    }

    public void setDurationTotal(Integer durationTotal) {
        this.durationTotal = durationTotal;
    }

    public void setExrTotal(Integer exrTotal) {
        this.exrTotal = exrTotal;
    }

    public void setFileDir(String fileDir) {
        this.fileDir = fileDir;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public void setIsOff(Boolean off) {
        isOff = off;
    }

    public void setLessonId(String lessonId) {
        this.lessonId = lessonId;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Writes the same field as setIsOff.
     */
    public void setOff(Boolean off) {
        isOff = off;
    }

    public void setStrategy(Integer strategy) {
        this.strategy = strategy;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    public void setUnlock(Integer unlock) {
        this.unlock = unlock;
    }

    public void setZipUrl(String zipUrl) {
        this.zipUrl = zipUrl;
    }

    public void setZipVer(String zipVer) {
        this.zipVer = zipVer;
    }
}
