package com.example.dishatv.AboutUsResponse;

import java.util.List;

/**
 * The endpoint's body, as Gson reads it: {"info": [entries]}.
 */
public class AboutUsResponse {

    private List<Info> info;

    public List<Info> getInfo() {
        return info;
    }
}
