package com.example.dishatv.BannerListResponse;

import java.util.List;

/**
 * The endpoint's body, as Gson reads it: {"info": [entries]}.
 */
public class BannerListResponse {

    private List<Info> info;

    public List<Info> getInfo() {
        return info;
    }
}
