/*
 * Holds one marked time point: its position in milliseconds and its display text, plus descriptive
 * fields such as ids, URLs, author, name, flags and an x/y pair. It is a plain Serializable data
 * holder with no logic. Callers build it with the time and text, then fill the remaining fields
 * through setters.
 */
package com.daldaro.video.layer.widget.seekbar;

import java.io.Serializable;

public class TimeMark implements Serializable {

    private static final long serialVerisionUID = 1L;

    private int timeMilsec; // 时间点,用毫秒表示
    private String timeTxt; // 时间点文字描述

    /**
     * Every new instance starts with "1"; only setTimeMarkType changes it.
     */
    private String timeMarkType = "1";

    private String nodeId;
    private String attUrl;
    private String actionUrl;

    private int nodeType;
    private String productId;
    private String authorName;
    private String nodeDesc;
    private String isMine;
    private String nodeName;
    /**
     * This and isMine hold flags as strings rather than booleans, so readers must compare against
     * whatever text was stored.
     */
    private String isOfficiel;

    /**
     * These coordinates are never computed here; they stay 0 until setX or setY assigns them.
     */
    private int x;
    private int y;

    /**
     * Only the time and text are set here. The millisecond value has no setter, so it is fixed for
     * the object's life. Every other field stays null or 0 until it is set.
     */
    public TimeMark(int timeMilsec, String timeTxt) {
        this.timeMilsec = timeMilsec;
        this.timeTxt = timeTxt;
    }

    public String getActionUrl() {
        return actionUrl;
    }

    public String getAttUrl() {
        return attUrl;
    }

    public String getAuthorName() {
        return authorName;
    }

    public String getIsMine() {
        return isMine;
    }

    public String getIsOfficiel() {
        return isOfficiel;
    }

    public String getNodeDesc() {
        return nodeDesc;
    }

    public String getNodeId() {
        return nodeId;
    }

    public String getNodeName() {
        return nodeName;
    }

    public int getNodeType() {
        return nodeType;
    }

    public String getProductId() {
        return productId;
    }

    public String getTimeMarkType() {
        return timeMarkType;
    }

    public int getTimeMilsec() {
        return timeMilsec;
    }

    public String getTimeTxt() {
        return timeTxt;
    }

    public int getX() {
        return x;
    }

    public int getY() {
        return y;
    }

    public void setActionUrl(String actionUrl) {
        this.actionUrl = actionUrl;
    }

    public void setAttUrl(String attUrl) {
        this.attUrl = attUrl;
    }

    public void setAuthorName(String authorName) {
        this.authorName = authorName;
    }

    public void setIsMine(String isMine) {
        this.isMine = isMine;
    }

    public void setIsOfficiel(String isOfficiel) {
        this.isOfficiel = isOfficiel;
    }

    public void setNodeDesc(String nodeDesc) {
        this.nodeDesc = nodeDesc;
    }

    public void setNodeId(String nodeId) {
        this.nodeId = nodeId;
    }

    public void setNodeName(String nodeName) {
        this.nodeName = nodeName;
    }

    public void setNodeType(int nodeType) {
        this.nodeType = nodeType;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public void setTimeMarkType(String timeMarkType) {
        this.timeMarkType = timeMarkType;
    }

    public void setTimeTxt(String timeTxt) {
        this.timeTxt = timeTxt;
    }

    public void setX(int x) {
        this.x = x;
    }

    public void setY(int y) {
        this.y = y;
    }
}
