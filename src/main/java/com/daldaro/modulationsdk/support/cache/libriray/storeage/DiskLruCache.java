/*
 * Keeps no index in memory: every lookup, write and trim works directly on the directory's files.
 * A read renews the time of each value file. trim runs after every commit, sorts entries by the
 * time of their first value file and deletes whole entries, oldest first, until both bounds hold.
 * Editors collect values in memory and write them at commit through temp files that are then
 * renamed. Reads, commits and removals are synchronized on the cache object.
 */
package com.daldaro.modulationsdk.support.cache.libriray.storeage;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * A disk cache of string values bounded by total size and by entry count: each entry keeps its
 * valueCount values in files "key.0", "key.1"... of the cache directory; when either bound is
 * passed, the least recently used entries (by file time, renewed on each read) are removed.
 */
public final class DiskLruCache {
    private static final Charset UTF_8 = Charset.forName("UTF-8");

    private final File directory;
    private final int valueCount;
    private final long maxSize;
    private final int maxCount;

    private DiskLruCache(File directory, int valueCount, long maxSize, int maxCount) {
        this.directory = directory;
        this.valueCount = valueCount;
        this.maxSize = maxSize;
        this.maxCount = maxCount;
    }

    /**
     * Opens the cache in directory, creating it if needed. appVersion is kept for the callers'
     * signature; entries of the directory are read as they are.
     */
    public static DiskLruCache open(File directory, int appVersion, int valueCount, long maxSize, int maxCount)
            throws IOException {
        // All three bounds must be positive, else IllegalArgumentException is thrown before the
        // directory is touched.
        if (maxSize <= 0 || maxCount <= 0 || valueCount <= 0) {
            throw new IllegalArgumentException("maxSize, maxCount and valueCount must be > 0");
        }
        if (!directory.isDirectory() && !directory.mkdirs()) {
            throw new IOException("cannot create " + directory);
        }
        return new DiskLruCache(directory, valueCount, maxSize, maxCount);
    }

    private File valueFile(String key, int index) {
        return new File(directory, key + "." + index);
    }

    /**
     * The entry's values, or null when any of them is missing.
     */
    public synchronized Snapshot get(String key) throws IOException {
        String[] values = new String[valueCount];
        long now = System.currentTimeMillis();
        // Any missing value file ends the read with null, even after earlier files were already
        // read and touched.
        for (int i = 0; i < valueCount; i++) {
            File file = valueFile(key, i);
            if (!file.isFile()) return null;
            values[i] = readFully(file);
            // Touching each read file moves the entry to the newest end of trim's order.
            file.setLastModified(now);
        }
        return new Snapshot(values);
    }

    public synchronized Editor edit(String key) {
        return new Editor(key);
    }

    public synchronized boolean remove(String key) {
        boolean removed = false;
        for (int i = 0; i < valueCount; i++) {
            // Deletes every value file; the result is true when at least one was deleted.
            removed |= valueFile(key, i).delete();
        }
        return removed;
    }

    private synchronized void commit(String key, String[] values) throws IOException {
        long now = System.currentTimeMillis();
        // The system may clear the app's cache directory while the process runs.
        if (!directory.isDirectory() && !directory.mkdirs()) {
            throw new IOException("cannot create " + directory);
        }
        for (int i = 0; i < valueCount; i++) {
            File file = valueFile(key, i);
            // A null value keeps the file already on disk; an entry written for the first time
            // must set every index, or commit throws.
            if (values[i] == null) {
                if (!file.isFile()) throw new IllegalStateException("entry " + key + " has no value " + i);
                continue;
            }
            // Written to key.i.tmp first and then renamed, so the real name only ever holds a
            // completely written value.
            File tmp = new File(directory, key + "." + i + ".tmp");
            OutputStream out = new FileOutputStream(tmp);
            try {
                out.write(values[i].getBytes(UTF_8));
            } finally {
                out.close();
            }
            if (file.exists()) file.delete();
            if (!tmp.renameTo(file)) throw new IOException("cannot write " + file);
            file.setLastModified(now);
        }
        trim();
    }

    /**
     * Size counts every file except temp files, and count is the number of ".0" files. Example:
     * with maxCount 2 and three entries within maxSize, only the entry whose ".0" file is oldest
     * is deleted.
     */
    private void trim() {
        File[] files = directory.listFiles();
        if (files == null) return;
        List<File> entries = new ArrayList<>();
        long size = 0;
        for (File file : files) {
            if (file.getName().endsWith(".0")) entries.add(file);
            if (!file.getName().endsWith(".tmp")) size += file.length();
        }
        Collections.sort(entries, new Comparator<File>() {
            @Override
            public int compare(File a, File b) {
                return Long.compare(a.lastModified(), b.lastModified());
            }
        });
        int count = entries.size();
        for (File oldest : entries) {
            if (size <= maxSize && count <= maxCount) break;
            String name = oldest.getName();
            // Strips the two-character ".0" suffix to get the key back.
            String key = name.substring(0, name.length() - 2);
            for (int i = 0; i < valueCount; i++) {
                File file = valueFile(key, i);
                // The length is read before deleting; a missing file reports 0, so size stays
                // right.
                size -= file.length();
                file.delete();
            }
            count--;
        }
    }

    private static String readFully(File file) throws IOException {
        InputStream in = new FileInputStream(file);
        try {
            // The buffer is sized from the file's length; a short read keeps only the bytes
            // actually read.
            byte[] bytes = new byte[(int) file.length()];
            int read = 0;
            while (read < bytes.length) {
                int n = in.read(bytes, read, bytes.length - read);
                if (n < 0) break;
                read += n;
            }
            return new String(bytes, 0, read, UTF_8);
        } finally {
            in.close();
        }
    }

    /**
     * Writes one entry; nothing reaches the disk until commit.
     */
    public final class Editor {
        private final String key;
        /**
         * One slot per value; a slot left null keeps the value already on disk at commit.
         */
        private final String[] values = new String[valueCount];

        private Editor(String key) {
            this.key = key;
        }

        public void set(int index, String value) {
            // The index must be below valueCount, or the array throws.
            values[index] = value;
        }

        public void commit() throws IOException {
            DiskLruCache.this.commit(key, values);
        }
    }

    /**
     * The values of one entry as read.
     */
    public static final class Snapshot {
        private final String[] values;

        private Snapshot(String[] values) {
            this.values = values;
        }

        public String getString(int index) {
            return values[index];
        }
    }
}
