/*
 * Carries an app update notice as a target version, a forced flag, a description and a download
 * address, with getters, setters and a toString.
 */
package com.drarovik.main.chaosw.mvp.model;

import java.io.Serializable;

public class Appupdate implements Serializable{
    /**
     * desc  ：说明
     * url：更新升级的地址
     */

    private String agency_id;
    private String version;
    /**
     * An int, not a boolean, stored as given; nothing here maps its values to forced or optional.
     */
    private int is_forced;
    private String desc;
    private String url;

    public String getAgency_id() {
        return agency_id;
    }

    public String getDesc() {
        return desc;
    }

    public int getIs_forced() {
        return is_forced;
    }

    public String getUrl() {
        return url;
    }

    public String getVersion() {
        return version;
    }

    public void setAgency_id(String agency_id) {
        this.agency_id = agency_id;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setIs_forced(int is_forced) {
        this.is_forced = is_forced;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    /**
     * Lists all five fields and quotes the string ones, so a null field prints in quotes, e.g.
     * version='null'.
     */
    @Override
    public String toString() {
        return "Appupdate{" +
                "agency_id='" + agency_id + '\'' +
                ", version='" + version + '\'' +
                ", is_forced=" + is_forced +
                ", desc='" + desc + '\'' +
                ", url='" + url + '\'' +
                '}';
    }
}
