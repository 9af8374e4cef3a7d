/*
 * Pairs a raw JSON response string with the key string it is stored under. Both fields are plain
 * mutable values, and nothing checks or derives them.
 */
package com.norrizo.db.bean;

//存储 api接口响应的json，通过level_uid_url确定唯一的json
public class ApiJsonData {
    private String level_uid_url;
    private String json;


    public ApiJsonData(String level_uid_url,  String json) {
        this.level_uid_url = level_uid_url;
        this.json = json;
    }

    /**
     * Leaves both fields null, so the key has to be set before the object can identify any stored
     * JSON.
     */
    public ApiJsonData() {
    }


    public String getJson() {
        return json;
    }

    public String getLevel_uid_url() {
        return level_uid_url;
    }

    public void setJson(String json) {
        this.json = json;
    }

    public void setLevel_uid_url(String level_uid_url) {
        this.level_uid_url = level_uid_url;
    }



}
