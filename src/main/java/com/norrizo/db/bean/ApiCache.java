package com.norrizo.db.bean;

/**
 * A request that could not be sent, kept under its type until it is sent again: content holds its parameters as JSON.
 */
public class ApiCache {

    private String type;
    private String content;

    public ApiCache(String type, String content) {
        this.type = type;
        this.content = content;
    }

    public ApiCache() {
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

}
