package com.example.dishatv.ChannelListResponse;

/**
 * One live channel: its id, name, image file name and stream link.
 */
public class Info {

    private String cid;
    private String chName;
    private String img;
    private String chanLink;

    public String getCid() {
        return cid;
    }

    public String getChName() {
        return chName;
    }

    public String getImg() {
        return img;
    }

    public String getChanLink() {
        return chanLink;
    }
}
