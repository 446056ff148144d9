package com.quavafen.callmodule.data.model;

import io.objectbox.annotation.Entity;
import io.objectbox.annotation.Id;

/**
 * One finished call as the in-call screen logs it (MyObjectBox entity 1; its db names are hidden).
 */
@Entity
public class CallLogEntity {
    @Id
    private long id;
    private long logTime;
    private String number;
    private String name;
    private long startTime;
    private long endTime;
    private int state;

    public CallLogEntity() {
    }

    public CallLogEntity(String number, String name, long startTime, long endTime, int state) {
        this.logTime = System.currentTimeMillis();
        this.number = number;
        this.name = name;
        this.startTime = startTime;
        this.endTime = endTime;
        this.state = state;
    }

    public long getId() { return id; }
    public void setId(long id) { this.id = id; }
    public long getLogTime() { return logTime; }
    public String getNumber() { return number; }
    public String getName() { return name; }
    public long getStartTime() { return startTime; }
    public long getEndTime() { return endTime; }
    public int getState() { return state; }
}
