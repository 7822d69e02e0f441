/*
 * Plain holder of ten string properties, each with a getter and setter and no checks, so any may
 * be null. CustomIntAds.showAd reads eight of them to fill a dialog; rating and download counts
 * stay strings and are shown as given, never parsed.
 */
package com.fenmelio.dynamicspot.dynamic.island.dynamicedge.dynamicisland.applenotch.ad_service;

/**
 * One house ad. app_packageName is the ad's target: a package id for the store, or a web link.
 */
public class CustomAdModel {
    private String ad_id;
    private String app_name;
    private String app_packageName;
    /**
     * An image source that Glide loads into the icon view.
     */
    private String app_logo;
    /**
     * An image source that Glide loads as the dialog's full background.
     */
    private String app_banner;
    private String app_shortDecription;
    /**
     * Set straight into txt_rate, so it is displayed as given.
     */
    private String app_rating;
    /**
     * Download count text, set straight into txt_download.
     */
    private String app_download;
    private String app_AdFormat;
    /**
     * Label of the call-to-action button whose click opens app_packageName.
     */
    private String app_buttonName;

    public String getAd_id() {
        return ad_id;
    }

    public void setAd_id(String ad_id) {
        this.ad_id = ad_id;
    }

    public String getApp_name() {
        return app_name;
    }

    public void setApp_name(String app_name) {
        this.app_name = app_name;
    }

    public String getApp_packageName() {
        return app_packageName;
    }

    public void setApp_packageName(String app_packageName) {
        this.app_packageName = app_packageName;
    }

    public String getApp_logo() {
        return app_logo;
    }

    public void setApp_logo(String app_logo) {
        this.app_logo = app_logo;
    }

    public String getApp_banner() {
        return app_banner;
    }

    public void setApp_banner(String app_banner) {
        this.app_banner = app_banner;
    }

    public String getApp_shortDecription() {
        return app_shortDecription;
    }

    public void setApp_shortDecription(String app_shortDecription) {
        this.app_shortDecription = app_shortDecription;
    }

    public String getApp_rating() {
        return app_rating;
    }

    public void setApp_rating(String app_rating) {
        this.app_rating = app_rating;
    }

    public String getApp_download() {
        return app_download;
    }

    public void setApp_download(String app_download) {
        this.app_download = app_download;
    }

    public String getApp_AdFormat() {
        return app_AdFormat;
    }

    public void setApp_AdFormat(String app_AdFormat) {
        this.app_AdFormat = app_AdFormat;
    }

    public String getApp_buttonName() {
        return app_buttonName;
    }

    public void setApp_buttonName(String app_buttonName) {
        this.app_buttonName = app_buttonName;
    }
}
