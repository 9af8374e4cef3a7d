/*
 * Plain holder with an empty constructor and an all-fields constructor for the database mapping;
 * either field may be null, and the JSON is never parsed here.
 */
package com.norrizo.db.bean;

/**
 * An exam kept as JSON under its id.
 */
public class ApiExam {

    private Long id;
    private String json;

    public ApiExam(Long id, String json) {
        this.id = id;
        this.json = json;
    }

    public ApiExam() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getJson() {
        return json;
    }

    public void setJson(String json) {
        this.json = json;
    }

}
