/*
 * Immutable holder for one advertisement image's URL, set once at construction.
 */
package com.example.tripggroup.welcome.model;

/**
 * An advertisement image.
 */
public class ADBean {
    private final String imgUrl;

    public ADBean(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getImgUrl() {
        return imgUrl;
    }
}
