package com.xm.ark.statistics.cache.repository;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.Index;
import androidx.room.PrimaryKey;

/**
 * The unique session_id index works with StatDao.insert's REPLACE strategy, so a second event with
 * the same session id replaces the earlier row.
 */
@Entity(tableName = "table_stat_event", indices = {@Index(value = {"session_id"}, unique = true)})
public class Stat {

    @PrimaryKey(autoGenerate = true)
    int id;

    @ColumnInfo(name = "session_id")
    public String sessionId;

    @ColumnInfo(name = "stat_content")
    public String content;

    @ColumnInfo(name = "stat_event_name")
    public String eventName;

    @ColumnInfo(name = "stat_time")
    public long statCacheTime;

    @ColumnInfo(name = "uploaded")
    public boolean uploadSuccess;

    @ColumnInfo(name = "is_upload")
    public boolean uploadEnable;

    @Override
    public String toString() {
        return eventName + '(' +
                sessionId +
                ')';
    }
}
