/*
 * Holds one key/value pair for share templates and renders it as braces with single-quoted values.
 */
package com.daldaro.ptbasicres.entity;

public class ShareTemplateParamsEntity {
    /**
     * SHARE_KEY
     */
    private String shareKey;
    /**
     * SHARE_VALUE
     */
    private String shareValue;

    public String getShareKey() {
        return shareKey;
    }

    public String getShareValue() {
        return shareValue;
    }

    public void setShareKey(String shareKey) {
        this.shareKey = shareKey;
    }

    public void setShareValue(String shareValue) {
        this.shareValue = shareValue;
    }

    @Override
    public String toString() {
        // Null fields print inside the quotes, so key "a" with no value gives {shareKey:'a',
        // shareValue:'null'}.
        return "{" +
                "shareKey:'" + shareKey + '\'' +
                ", shareValue:'" + shareValue + '\'' +
                '}';
    }
}
