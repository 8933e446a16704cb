/*
 * Holds one opening-hours text for each day of the week, set once in the constructor in
 * Monday-to-Sunday order and read back through one getter per day. Nothing is parsed or checked,
 * so any text, null included, passes through unchanged.
 */
package com.torreria.internal.data;

/**
 * Opening hours of a place, one text per weekday (e.g. "09:00-21:00"), stored in the
 * businessHours_ columns of place_entity.
 */
public class BusinessHours {
    private final String monday;
    private final String tuesday;
    private final String wednesday;
    private final String thursday;
    private final String friday;
    private final String saturday;
    private final String sunday;

    /**
     * Arguments run Monday first and Sunday last; because all seven are plain strings, swapping
     * two moves a day's hours with no error.
     */
    public BusinessHours(String monday, String tuesday, String wednesday, String thursday,
                         String friday, String saturday, String sunday) {
        this.monday = monday;
        this.tuesday = tuesday;
        this.wednesday = wednesday;
        this.thursday = thursday;
        this.friday = friday;
        this.saturday = saturday;
        this.sunday = sunday;
    }

    public String getMonday() { return monday; }

    public String getTuesday() { return tuesday; }

    public String getWednesday() { return wednesday; }

    public String getThursday() { return thursday; }

    public String getFriday() { return friday; }

    public String getSaturday() { return saturday; }

    public String getSunday() { return sunday; }
}
