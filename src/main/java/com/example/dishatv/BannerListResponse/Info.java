package com.example.dishatv.BannerListResponse;

/**
 * One banner: the image's file name in the API's image folder.
 */
public class Info {

    private String img;

    public String getImg() {
        return img;
    }
}
