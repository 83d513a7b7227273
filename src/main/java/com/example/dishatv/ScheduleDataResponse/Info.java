package com.example.dishatv.ScheduleDataResponse;

/**
 * One programme: its date as dd.MM.yyyy, its start and end times and its title.
 */
public class Info {

    private String date;
    private String timeA;
    private String timeB;
    private String title;

    public String getDate() {
        return date;
    }

    public String getTimeA() {
        return timeA;
    }

    public String getTimeB() {
        return timeB;
    }

    public String getTitle() {
        return title;
    }
}
