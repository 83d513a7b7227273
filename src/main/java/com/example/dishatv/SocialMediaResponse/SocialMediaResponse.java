package com.example.dishatv.SocialMediaResponse;

import java.util.List;

/**
 * The endpoint's body, as Gson reads it: {"info": [entries]}.
 */
public class SocialMediaResponse {

    private List<Info> info;

    public List<Info> getInfo() {
        return info;
    }
}
