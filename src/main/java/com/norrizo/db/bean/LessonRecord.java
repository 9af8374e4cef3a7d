/*
 * Describes one lesson's JSON content and builds a file name from its id and type.
 */
package com.norrizo.db.bean;

public class LessonRecord {
    private String id;
    private String jsonFile;

    /**
     * Defaults to "exam". A record made with the empty constructor and given id 12 therefore
     * yields the file name 12_exam.json.
     */
    private  String type="exam";


    public LessonRecord() {
    }

    public LessonRecord(String id, String jsonFile,String type) {
        this.id = id;
        this.jsonFile = jsonFile;
        this.type = type;
    }

    public String getId() {
        return id;
    }

    public String getJsonFile() {
        return jsonFile;
    }

    /**
     * Built from the current id and type on every call. A null id gives "null_exam.json" through
     * string concatenation.
     */
    public String getJsonFileName() {
        return id + "_" + type + ".json";
    }

    public String getType() {
        return type;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setJsonFile(String jsonFile) {
        this.jsonFile = jsonFile;
    }

    public void setType(String type) {
        this.type = type;
    }
}
