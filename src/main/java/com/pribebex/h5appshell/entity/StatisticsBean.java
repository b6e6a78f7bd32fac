/*
 * Holds seven string settings that Gson fills from a JSON object by matching each field name
 * exactly, case included. The class has no setters, so these values come only from
 * deserialization.
 */
package com.pribebex.h5appshell.entity;

/**
 * 统计配置, read by Gson from assets/statistics.json.
 */
public class StatisticsBean {
    /**
     * A key absent from the JSON leaves its field null, so any getter here can return null.
     */
    private String TTid;
    private String TTname;
    private String TTChannel;
    private String RYKey;
    private String RYChannel;
    private String BDAppId;
    private String BDAppKey;

    public String getTTid() {
        return TTid;
    }

    public String getTTname() {
        return TTname;
    }

    public String getTTChannel() {
        return TTChannel;
    }

    public String getRYKey() {
        return RYKey;
    }

    public String getRYChannel() {
        return RYChannel;
    }

    public String getBDAppId() {
        return BDAppId;
    }

    public String getBDAppKey() {
        return BDAppKey;
    }
}
