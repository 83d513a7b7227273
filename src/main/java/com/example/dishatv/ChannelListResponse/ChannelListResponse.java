package com.example.dishatv.ChannelListResponse;

import java.util.List;

/**
 * The endpoint's body, as Gson reads it: {"info": [entries]}.
 */
public class ChannelListResponse {

    private List<Info> info;

    public List<Info> getInfo() {
        return info;
    }
}
