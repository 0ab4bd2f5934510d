// Stand-in for the Boxing media picker's browse log (com.bilibili:boxing, the app's fork), which is not served.
package com.bilibili.boxing.model.entity;

/**
 * One visit of a picker screen: the screen, its browse type, when it opened and the page it came from.
 */
public class BoxingBrowseLog {
    private String opDesc;
    private String browseType;
    private String openTime;
    private String originPage;

    public void setOpDesc(String opDesc) {
        this.opDesc = opDesc;
    }

    public void setBrowseType(String browseType) {
        this.browseType = browseType;
    }

    public void setOpenTime(String openTime) {
        this.openTime = openTime;
    }

    public void setOriginPage(String originPage) {
        this.originPage = originPage;
    }
}
