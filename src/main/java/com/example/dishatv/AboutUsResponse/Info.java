/*
 * Carries the details text that Gson reads for an about-us entry.
 */
package com.example.dishatv.AboutUsResponse;

/**
 * One about-us entry.
 */
public class Info {

    private String details;

    public String getDetails() {
        return details;
    }
}
