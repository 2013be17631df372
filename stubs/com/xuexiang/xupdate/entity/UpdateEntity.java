package com.xuexiang.xupdate.entity;

/** Stands in for XUpdate's UpdateEntity: what a parsed update reply offers. */
public class UpdateEntity {
    public boolean hasUpdate;
    public int versionCode;
    public String versionName = "";
    public String updateContent = "";
    public String downloadUrl = "";
}
