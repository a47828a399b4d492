/*
 * Holds one chosen ride time in two forms and compares entries by both, so equal entries collapse
 * in hash-based collections.
 */
package com.cynevia.zhuanche.customer.bean;

import java.util.Objects;

/**
 * One ride time of a home-school line application: time is shown ("MM-dd HH:mm"), content is the
 * value sent to the server ("yyyy-MM-dd HH:mm:ss"). Two entries are equal when both match, so a
 * list can drop repeats through a set.
 */
public class AddTimeInfo {

    private String time;
    private String content;

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    /**
     * Uses instanceof, so a subclass instance can equal a base one. Objects.equals lets either
     * field be null, and two entries with both fields null are equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof AddTimeInfo)) return false;
        AddTimeInfo other = (AddTimeInfo) o;
        return Objects.equals(time, other.time) && Objects.equals(content, other.content);
    }

    /**
     * Built from the same two fields as equals, as HashSet and HashMap need so that equal objects
     * hash alike.
     */
    @Override
    public int hashCode() {
        return Objects.hash(time, content);
    }
}
