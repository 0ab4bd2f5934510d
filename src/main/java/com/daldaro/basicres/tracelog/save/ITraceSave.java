package com.daldaro.basicres.tracelog.save;

import com.daldaro.basicres.tracelog.encryption.IEncryption;

/**
 * Writes trace logs and crash reports. Whether output is encrypted, and how, is set through
 * setDecode and setEncodeType.
 */
public interface ITraceSave {
    void writeTraceLog(String tag, String message);

    /**
     * @param header      文件header
     * @param crashThread 当前crash的线程
     * @param ex          异常信息
     */
    void writeCrash(Thread crashThread, Throwable ex, String path, String header);

    /**
     * 设置是否加密
     *
     * @param isDecode false加密
     */
    void setDecode(boolean isDecode);

    /**
     * 设置加密的具体实现，可以自己定义加密
     */
    void setEncodeType(IEncryption iEncryption);
}
