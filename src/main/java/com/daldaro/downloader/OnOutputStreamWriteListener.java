package com.daldaro.downloader;

import androidx.annotation.NonNull;

import java.io.IOException;
import java.io.OutputStream;

/**
 * 输出流写入监听器
 */
public interface OnOutputStreamWriteListener {

    /**
     * 通过指定输出流实现写文件
     *
     * @param out         输出流
     * @param taskId      任务Id
     * @param buffer      输入字节数组
     * @param offset      偏移量
     * @param byteCount   字节长度
     * @throws IOException 异常
     */
    void write(@NonNull OutputStream out, int taskId, byte[] buffer, int offset, int byteCount) throws IOException;
}
