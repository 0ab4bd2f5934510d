/*
 * Builds output paths under the app's movies folder. It also copies the compressed samples of
 * every track between two times into a new MP4 with MediaExtractor and MediaMuxer, without
 * re-encoding, shifting times so the output starts at 0.
 */
package com.daldaro.trim.util;

import android.media.MediaCodec;
import android.media.MediaExtractor;
import android.media.MediaFormat;
import android.media.MediaMuxer;
import android.os.Environment;

import java.io.File;
import java.io.IOException;
import java.nio.ByteBuffer;

/**
 * Where recorded and cut videos go, and the cut itself: the samples in the range copied into a new MP4.
 */
public class TrimVideoUtil {
    /** The longest clip kept, in ms: the picker's 30 s limit. */
    public static final long MAX_SHOOT_DURATION = 30 * 1000L;

    public static String getDefaultPath() {
        // The context comes from BoxingImplConfig, so init must have run first.
        File dir = BoxingImplConfig.getContext().getExternalFilesDir(Environment.DIRECTORY_MOVIES);
        dir.mkdirs();
        return dir.getPath();
    }

    public static void clearFile(String path) {
        if (path != null) {
            new File(path).delete();
        }
    }

    /** Copies the samples from startMs to endMs of src into a new file and returns its path. */
    public static String trim(String src, long startMs, long endMs) throws IOException {
        // The millisecond timestamp keeps each output name apart from earlier ones.
        File out = new File(getDefaultPath(), "trim_" + System.currentTimeMillis() + ".mp4");
        MediaExtractor extractor = new MediaExtractor();
        extractor.setDataSource(src);
        MediaMuxer muxer = new MediaMuxer(out.getPath(), MediaMuxer.OutputFormat.MUXER_OUTPUT_MPEG_4);
        int[] tracks = new int[extractor.getTrackCount()];
        // The buffer starts at 1 MiB and grows to the largest KEY_MAX_INPUT_SIZE any track
        // declares.
        int bufferSize = 1024 * 1024;
        for (int i = 0; i < tracks.length; i++) {
            MediaFormat format = extractor.getTrackFormat(i);
            extractor.selectTrack(i);
            tracks[i] = muxer.addTrack(format);
            if (format.containsKey(MediaFormat.KEY_MAX_INPUT_SIZE)) {
                bufferSize = Math.max(bufferSize, format.getInteger(MediaFormat.KEY_MAX_INPUT_SIZE));
            }
        }
        // MediaMuxer takes tracks only before start, so every track is added in the loop above
        // first.
        muxer.start();
        // Times go from ms to µs, and the seek lands on the sync sample at or before the start:
        // with key frames every 1.5 s and a 2 s start, copying begins at 1.5 s.
        extractor.seekTo(startMs * 1000, MediaExtractor.SEEK_TO_PREVIOUS_SYNC);
        // This first sample's time becomes 0 in the output, and later samples keep their distance
        // from it.
        long firstUs = extractor.getSampleTime();
        ByteBuffer buffer = ByteBuffer.allocate(bufferSize);
        MediaCodec.BufferInfo info = new MediaCodec.BufferInfo();
        // Stops at the end of the stream, when the size is negative, or at the first sample after
        // endMs.
        while ((info.size = extractor.readSampleData(buffer, 0)) >= 0 && extractor.getSampleTime() <= endMs * 1000) {
            info.offset = 0;
            // Any sample stamped before the first one is clamped to 0.
            info.presentationTimeUs = Math.max(0, extractor.getSampleTime() - firstUs);
            info.flags = extractor.getSampleFlags();
            // Maps the extractor's track index to the muxer index recorded above.
            muxer.writeSampleData(tracks[extractor.getSampleTrackIndex()], buffer, info);
            extractor.advance();
        }
        muxer.stop();
        muxer.release();
        extractor.release();
        return out.getPath();
    }
}
