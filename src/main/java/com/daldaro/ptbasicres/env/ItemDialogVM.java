/*
 * Mutable holder with no logic. Fields stay null, 0 or false until set, and none is checked.
 */
package com.daldaro.ptbasicres.env;

/**
 * One row of DialogCommView: its text, size, color resource (0 = the layout's own), boldness, and
 * the flag reported to the listener when the row is tapped.
 */
public class ItemDialogVM {
    private String content;
    /**
     * Not read here; it is only the value handed back to the listener on a tap.
     */
    private int flag;
    /**
     * Each row holds its own listener, so rows of one dialog can report to different listeners.
     */
    private ShareDialogListener listener;
    private int textColor;
    /**
     * Stays 0 until set.
     */
    private int textSize;
    private boolean bold;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getFlag() {
        return flag;
    }

    public void setFlag(int flag) {
        this.flag = flag;
    }

    public ShareDialogListener getListener() {
        return listener;
    }

    public void setListener(ShareDialogListener listener) {
        this.listener = listener;
    }

    public int getTextColor() {
        return textColor;
    }

    public void setTextColor(int textColor) {
        this.textColor = textColor;
    }

    public int getTextSize() {
        return textSize;
    }

    public void setTextSize(int textSize) {
        this.textSize = textSize;
    }

    public boolean isBold() {
        return bold;
    }

    public void setBold(boolean bold) {
        this.bold = bold;
    }
}
