/*
 * Stores strings as files in a subdirectory of the app cache directory, each named by the MD5 of
 * its key. put and getAsString synchronize on the instance, so through one instance a read never
 * overlaps a write. get is a plain alias of getAsString. This class never evicts entries. Files
 * stay until deleted or until the system clears the cache directory.
 */
package com.daldaro.common.retrofithttputil.cache;

import android.content.Context;

import java.io.File;
import java.io.IOException;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Strings kept on disk by key, one file per key (named by the MD5 of the key) under the app's
 * cache directory, so they outlive the process.
 */
public class DiskLruCacheHelper {
    private static final String DIR_NAME = "diskCache";

    private final File directory;

    public DiskLruCacheHelper(Context context) throws IOException {
        directory = new File(context.getCacheDir(), DIR_NAME);
        // An existing directory is reused. If it cannot be created, for example because a plain
        // file holds that name, the constructor throws.
        if (!directory.isDirectory() && !directory.mkdirs()) {
            throw new IOException("cannot create " + directory);
        }
    }

    public synchronized void put(String key, String value) {
        try {
            // Files.write replaces any earlier content for the key. An IOException is only
            // printed, so the value is not stored and the caller is not told.
            Files.write(fileOf(key).toPath(), value.getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * The stored string, or null when the key has none.
     */
    public synchronized String getAsString(String key) {
        File file = fileOf(key);
        // A key never stored gives null. An empty string that was stored reads back as "", not
        // null.
        if (!file.isFile()) {
            return null;
        }
        try {
            return new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    public String get(String key) {
        return getAsString(key);
    }

    private File fileOf(String key) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(key.getBytes(StandardCharsets.UTF_8));
            // BigInteger(1, digest) reads the hash as positive, and %032x pads it to 32 hex
            // digits. Without the padding, a digest starting with a zero byte would give a shorter
            // name.
            return new File(directory, String.format("%032x", new BigInteger(1, digest)));
        } catch (NoSuchAlgorithmException e) {
            // Every Java platform is required to provide MD5, so this branch is not expected to
            // run.
            throw new IllegalStateException(e);
        }
    }
}
