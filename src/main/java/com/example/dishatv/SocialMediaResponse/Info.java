package com.example.dishatv.SocialMediaResponse;

/**
 * One social-media page: its name and link.
 */
public class Info {

    private String name;
    private String link;

    public String getName() {
        return name;
    }

    public String getLink() {
        return link;
    }
}
