package com.example.dishatv.ScheduleDataResponse;

import java.util.List;

/**
 * The endpoint's body, as Gson reads it: {"info": [entries]}.
 */
public class ScheduleDataResponse {

    private List<Info> info;

    public List<Info> getInfo() {
        return info;
    }
}
