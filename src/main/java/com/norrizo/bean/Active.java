/*
 * Holds a serializable response made of a string flag, an integer interval and a list of plan
 * entries, where each entry wraps one message string.
 */
package com.norrizo.bean;

import java.io.Serializable;
import java.util.ArrayList;

public class Active implements Serializable {

    public String bng_open;
    public int vip_pop_interval;
    public ArrayList<StudyPlansBean> study_plans;

    public static class StudyPlansBean implements Serializable{

        public String msg;
        public StudyPlansBean() {
        }
        public StudyPlansBean(String msg) {
            this.msg = msg;
        }
    }
}
