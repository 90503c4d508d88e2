/*
 * Immutable cell data for the grids. MainSecActivity passes a drawable resource as id, an ARGB
 * tint as color, and a CharSequence subtitle so styled text can be used.
 */
package com.example.tripggroup.mian.model;

/**
 * One cell of the image grids: a remote image or a drawable, a tint and two texts.
 */
public class GrideModel {
    private final String imgURL;
    private final int id;
    private final int color;
    private final String title;
    private final CharSequence sub_title;

    /**
     * Every field is set only here; there are no setters, so a cell never changes after it is
     * built.
     */
    public GrideModel(String imgURL, int id, int color, String title, CharSequence sub_title) {
        this.imgURL = imgURL;
        this.id = id;
        this.color = color;
        this.title = title;
        this.sub_title = sub_title;
    }

    public String getImgURL() {
        return imgURL;
    }

    public int getId() {
        return id;
    }

    public int getColor() {
        return color;
    }

    public String getTitle() {
        return title;
    }

    public CharSequence getSub_title() {
        return sub_title;
    }
}
