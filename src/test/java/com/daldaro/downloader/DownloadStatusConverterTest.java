/*
 * Checks that DownloadStatusConverter maps raw engine state bytes onto the Downloader's status
 * constants, more than one byte onto a single status. It also checks that a byte with no mapping
 * throws IllegalArgumentException.
 */
package com.daldaro.downloader;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class DownloadStatusConverterTest {
    private final DownloadStatusConverter converter = new DownloadStatusConverter();

    @Test
    public void engineStatesCollapseIntoTheDownloaderStatuses() throws Exception {
        // Two different engine bytes both collapse to STATUS_COMPLETED.
        assertEquals(DownloadStatus.STATUS_COMPLETED, (int) converter.convert((byte) -3));
        assertEquals(DownloadStatus.STATUS_COMPLETED, (int) converter.convert((byte) 4));
        assertEquals(DownloadStatus.STATUS_ERROR, (int) converter.convert((byte) -4));
        assertEquals(DownloadStatus.STATUS_PENDING, (int) converter.convert((byte) 10));
        assertEquals(DownloadStatus.STATUS_INVALID, (int) converter.convert((byte) 0));
    }

    @Test(expected = IllegalArgumentException.class)
    public void anUnknownEngineStateIsRejected() throws Exception {
        converter.convert((byte) 42);
    }
}
