package com.torreria.analytics;

/** One row of the analytics table as read back: its id, JSON data, type, time and dirty flag. */
public class AnalyticData {
    public int _id;
    public String data;
    public String type;
    public long dateTime;
    public boolean dirty;
}
