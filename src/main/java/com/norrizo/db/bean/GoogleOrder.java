/*
 * Plain holder for the database mapping: the boxed Long id may be null, and the JSON string is
 * stored as given, without parsing or checks.
 */
package com.norrizo.db.bean;

/**
 * A store order kept as JSON under its id.
 */
public class GoogleOrder {

    private Long id;
    private String json;

    public GoogleOrder(Long id, String json) {
        this.id = id;
        this.json = json;
    }

    public GoogleOrder() {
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
