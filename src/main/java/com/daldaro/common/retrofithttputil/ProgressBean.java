/*
 * Mutable holder for a transfer's bytes written, total bytes and progress value, filled through
 * the constructor or the setters.
 */
package com.daldaro.common.retrofithttputil;

public class ProgressBean {
    private long writtenLen;
    private long totalLen;
    private float progress;

    public float getProgress() {
        return progress;
    }

    public long getTotalLen() {
        return totalLen;
    }

    public long getWrittenLen() {
        return writtenLen;
    }
    /**
     * Compares only the two lengths and ignores progress, so a new bean with both lengths still
     * zero already reports finished.
     */
    public boolean hasFinished() {
        return writtenLen == totalLen;
    }

    public void setProgress(float progress) {
        this.progress = progress;
    }

    public void setTotalLen(long totalLen) {
        this.totalLen = totalLen;
    }

    public void setWrittenLen(long writtenLen) {
        this.writtenLen = writtenLen;
    }

    public ProgressBean() {

    }

    public ProgressBean(long writtenLen, long totalLen, float progress) {
        this.writtenLen = writtenLen;
        this.totalLen = totalLen;
        this.progress = progress;
    }

}
