/*
 * Plain JUnit checks of the commlibrary string, collection, time and data helpers, run without an
 * Android runtime. Each test pins the edge cases callers rely on: what counts as empty, which
 * fallback a bad number gets, and the digest format. Others cover the nulls returned for
 * unparseable dates or missing input, and the defaults the data converters apply.
 */
package com.daldaro.commlibrary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.daldaro.commlibrary.data.DataUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.junit.Test;

public class CommUtilsTest {

    @Test
    public void isNotEmptyTreatsNullBlankAndTheWordNullAsEmpty() {
        assertFalse(StringUtils.isNotEmpty(null));
        assertFalse(StringUtils.isNotEmpty(""));
        assertFalse(StringUtils.isNotEmpty("  "));
        // The literal text "null" counts as empty, just as null, "" and whitespace do.
        assertFalse(StringUtils.isNotEmpty("null"));
        assertTrue(StringUtils.isNotEmpty(" a "));
    }

    /** EmbedFragmentFactory splits a view type like "3,1" and falls back on bad parts. */
    @Test
    public void getIntValueFallsBackOnBadInput() {
        // Splitting "3, 1,x," gives "3", " 1" and "x", because String.split drops the trailing
        // empty part. " 1" parses to 1, so surrounding spaces are tolerated, while "x" falls back
        // to its default.
        String[] viewTypeArray = "3, 1,x,".split(",");
        assertEquals(3, StringUtils.getIntValue(viewTypeArray[0], -1));
        assertEquals(1, StringUtils.getIntValue(viewTypeArray[1], 0));
        assertEquals(0, StringUtils.getIntValue(viewTypeArray[2], 0));
        assertEquals(-1, StringUtils.getIntValue(null, -1));
    }

    /** File names of cached media and CacheInterceptor entries are lower-case MD5 hex. */
    @Test
    public void md5IsLowerCaseHex() {
        assertEquals("900150983cd24fb0d6963f7d28e17f72", StringUtils.md5Encrypt("abc"));
        // Both helpers give the same digest for one input, so either can produce a cached file's
        // name.
        assertEquals(StringUtils.md5Encrypt("https://x/v.mp4"), DesUtils.md5Encode("https://x/v.mp4"));
        assertNull(StringUtils.md5Encrypt(null));
    }

    @Test
    public void collectionIsEmptyWhenNullOrWithoutItems() {
        assertTrue(CollectionUtils.isEmpty(null));
        assertTrue(CollectionUtils.isEmpty(new ArrayList<String>()));
        assertFalse(CollectionUtils.isEmpty(List.of(1)));
    }

    /** The date pickers parse "yyyy-MM-dd"; PrivManager parses the stored update time by minutes. */
    @Test
    public void stringToDateParsesWithTheFormatAndGivesNullOnBadInput() {
        Date date = TimeUtils.stringToDate("2024-02-29", "yyyy-MM-dd");
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        assertEquals(2024, cal.get(Calendar.YEAR));
        assertEquals(Calendar.FEBRUARY, cal.get(Calendar.MONTH));
        assertEquals(29, cal.get(Calendar.DAY_OF_MONTH));
        // Text that does not match the pattern gives null rather than an exception, and so does
        // null input.
        assertNull(TimeUtils.stringToDate("29/02/2024", "yyyy-MM-dd"));
        assertNull(TimeUtils.stringToDate(null, "yyyy-MM-dd"));

        String now = TimeUtils.getCurrentTime();
        assertTrue(now.matches("\\d{4}-\\d{2}-\\d{2} \\d{2}:\\d{2}:\\d{2}"));
        // Parsing the seconds-precision string with a minute pattern still succeeds. It keeps year
        // through minute, since the first 16 characters compare equal, and the seconds are lost.
        Date byMinute = TimeUtils.stringToDate(now, "yyyy-MM-dd HH:mm");
        assertEquals(now.substring(0, 16), new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm").format(byMinute));
        assertEquals(TimeUtils.getCurrentTime("yyyy-MM-dd"), now.substring(0, 10));
    }

    /** The commlibrary DataUtils (now compiled) converts loosely typed server values. */
    @Test
    public void dataUtilsConvertsWithDefaults() {
        // "3.9" becomes 3: a decimal string is cut toward zero, not rejected. "null" gets the
        // default 7.
        assertEquals(3, DataUtils.convertToInt("3.9", 0));
        assertEquals(7, DataUtils.convertToInt("null", 7));
        // A whitespace-only value converts to the empty string.
        assertEquals("", DataUtils.convertToString(" "));
        // A negative size returns a message string instead of a formatted size.
        assertEquals("shouldn't be less than zero!", DataUtils.byte2FitMemorySize(-1));
    }
}
