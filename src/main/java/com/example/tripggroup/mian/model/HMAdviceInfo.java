/*
 * Mutable holder for one banner entry, filled field by field through its setters after
 * construction. Fields that were never set read as null, and adFlag reads as false.
 */
package com.example.tripggroup.mian.model;

/**
 * One banner of the home screen.
 */
public class HMAdviceInfo {
    private String id;
    private String imgRoute;
    private String type;
    private String titleName;
    private String content;
    private String iconUrl;
    private String url;
    private boolean adFlag;

    public void setId(String id) {
        this.id = id;
    }

    public String getImgRoute() {
        return imgRoute;
    }

    public void setImgRoute(String imgRoute) {
        this.imgRoute = imgRoute;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getTitleName() {
        return titleName;
    }

    public void setTitleName(String titleName) {
        this.titleName = titleName;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public boolean isAdFlag() {
        return adFlag;
    }

    /**
     * Left unset, adFlag stays false, the boolean default.
     */
    public void setAdFlag(boolean adFlag) {
        this.adFlag = adFlag;
    }
}
