/*
 * Appends trace lines and crash reports to text files, creating folders as needed, and can encrypt
 * each entry. getInstance gives one shared writer, whose synchronized write methods keep entries
 * from different threads from interleaving. Encryption applies only after setDecode(false) and
 * with an IEncryption set through setEncodeType.
 */
package com.daldaro.basicres.tracelog.save.imp;

import android.content.Context;

import com.daldaro.basicres.tracelog.encryption.IEncryption;
import com.daldaro.basicres.tracelog.save.ITraceSave;
import com.daldaro.commlibrary.LibApp;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 把跟踪日志按天追加到 files/tracelog/trace_yyyyMMdd.log；崩溃信息写到指定目录下的 crash_时间.log
 */
public class TraceLogWriter implements ITraceSave {

    private static final String DIR_NAME = "tracelog";

    private static volatile TraceLogWriter instance;

    /**
     * True by default, so entries are written as plain text until setDecode(false) is called.
     */
    private boolean isDecode = true;
    private IEncryption encryption;

    public static TraceLogWriter getInstance() {
        if (instance == null) {
            synchronized (TraceLogWriter.class) {
                if (instance == null) {
                    instance = new TraceLogWriter();
                }
            }
        }
        return instance;
    }

    /**
     * 写一条跟踪日志
     */
    public static void writeLog(String tag, String message) {
        getInstance().writeTraceLog(tag, message);
    }

    @Override
    public synchronized void writeTraceLog(String tag, String message) {
        Context context = LibApp.getContext();
        // With no application context the line is dropped, because the file path needs
        // getFilesDir.
        if (context == null) {
            return;
        }
        // One Date serves both the file name and the line's timestamp, so a line written at
        // midnight lands in the file of the day it shows.
        Date now = new Date();
        File file = new File(new File(context.getFilesDir(), DIR_NAME),
                "trace_" + new SimpleDateFormat("yyyyMMdd", Locale.US).format(now) + ".log");
        // For example, tag "net" and message "ok" give the millisecond timestamp followed by "
        // net: ok".
        String line = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.US).format(now) + " " + tag + ": " + message;
        write(file, line);
    }

    @Override
    public synchronized void writeCrash(Thread crashThread, Throwable ex, String path, String header) {
        StringWriter stack = new StringWriter();
        ex.printStackTrace(new PrintWriter(stack));
        // path is the folder. The name has one-second resolution, so two crashes in the same
        // second are appended to one file.
        File file = new File(path, "crash_" + new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(new Date()) + ".log");
        write(file, header + "\nthread: " + crashThread.getName() + "\n" + stack);
    }

    @Override
    public void setDecode(boolean isDecode) {
        this.isDecode = isDecode;
    }

    @Override
    public void setEncodeType(IEncryption iEncryption) {
        this.encryption = iEncryption;
    }

    private void write(File file, String content) {
        // The whole entry is encrypted as one block, so a multi-line crash report becomes a single
        // encrypted string followed by a newline.
        if (!isDecode && encryption != null) {
            content = encryption.encrypt(content);
        }
        File dir = file.getParentFile();
        // A folder that is missing and cannot be created drops the entry without any error.
        if (dir != null && !dir.exists() && !dir.mkdirs()) {
            return;
        }
        // The true flag opens the file in append mode. try-with-resources closes the writer even
        // when a write throws.
        try (FileWriter writer = new FileWriter(file, true)) {
            writer.write(content);
            writer.write("\n");
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
