/*
 * Writes tagged lines through the TraceLogWriter singleton after LibApp.init, then reads them back
 * from the single file under filesDir/tracelog. One test writes in plain form and the other
 * through a reversing encoder swapped in for the test.
 */
package com.daldaro.basicres.tracelog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.robolectric.RuntimeEnvironment;

import com.daldaro.basicres.tracelog.save.imp.TraceLogWriter;
import com.daldaro.commlibrary.LibApp;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class TraceLogWriterTest {

    @After
    public void plain() {
        // The writer is one shared instance, so the encryption that encryptsWhenAsked switches on
        // is switched off again here for whatever test runs next.
        TraceLogWriter.getInstance().setDecode(true);
    }

    private List<String> logLines(Context context) throws Exception {
        File[] files = new File(context.getFilesDir(), "tracelog").listFiles();
        // Every line a test writes must land in one file, the day's file; finding a second file
        // fails the test.
        assertEquals(1, files.length);
        return Files.readAllLines(files[0].toPath());
    }

    /** RequestResponseLogInterceptor and VideoTestActivity append tagged lines to the day's trace file. */
    @Test
    public void appendsTaggedLinesToTheDaysFile() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        LibApp.init(context);
        TraceLogWriter.writeLog("RequestLog", "GET /a 200");
        TraceLogWriter.writeLog("VideoTestActivity", "errorCallback what = 1");
        List<String> lines = logLines(context);
        assertEquals(2, lines.size());
        // Only the end of each line is fixed: whatever the writer puts first, the line closes with
        // the tag, a colon and the message, in call order.
        assertTrue(lines.get(0).endsWith(" RequestLog: GET /a 200"));
        assertTrue(lines.get(1).endsWith(" VideoTestActivity: errorCallback what = 1"));
    }

    /** ITraceSave: with setDecode(false) each line goes through the chosen IEncryption. */
    @Test
    public void encryptsWhenAsked() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        LibApp.init(context);
        TraceLogWriter writer = TraceLogWriter.getInstance();
        // A reversing encoder makes the effect visible: the line ending " T: secret" comes out
        // starting "terces :T " with the rest reversed after it. This shows the whole line,
        // including the leading part, passes through the encoder.
        writer.setEncodeType(content -> new StringBuilder(content).reverse().toString());
        // setDecode(false) is what sends lines through the encoder; true writes them plain.
        writer.setDecode(false);
        writer.writeTraceLog("T", "secret");
        assertTrue(logLines(context).get(0).startsWith("terces :T "));
    }
}
