package com.fenmelio.dynamicspot.dynamic.island.dynamicedge.dynamicisland.applenotch.ad_service;
public class CustomAdModel {
    String a;
    public String getAd_id() { return a; } public void setAd_id(String s) {}
    public String getApp_name() { return a; } public void setApp_name(String s) {}
    public String getApp_packageName() { return a; } public void setApp_packageName(String s) {}
    public String getApp_logo() { return a; } public void setApp_logo(String s) {}
    public String getApp_banner() { return a; } public void setApp_banner(String s) {}
    public String getApp_shortDecription() { return a; } public void setApp_shortDecription(String s) {}
    public String getApp_rating() { return a; } public void setApp_rating(String s) {}
    public String getApp_download() { return a; } public void setApp_download(String s) {}
    public String getApp_AdFormat() { return a; } public void setApp_AdFormat(String s) {}
    public String getApp_buttonName() { return a; } public void setApp_buttonName(String s) {}
}
