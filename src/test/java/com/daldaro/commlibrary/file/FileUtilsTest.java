package com.daldaro.commlibrary.file;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class FileUtilsTest {

    /** A size between whole units keeps its fraction: 1.5 MB, and 512 bytes is half a KB. */
    @Test
    public void formatFileSizeKeepsTheFraction() {
        assertEquals(1.5f, FileUtils.formatFileSize(1_572_864), 0f);
        assertEquals(0.5f, FileUtils.formatFileSize(512, 1024), 0f);
    }
}
