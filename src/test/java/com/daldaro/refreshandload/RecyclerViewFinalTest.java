/*
 * Checks under Robolectric that RecyclerViewFinal puts the adapter it is given inside a
 * HeaderAndFooterRecyclerViewAdapter, and that clicks and load-more requests are reported in terms
 * of the inner adapter. The first test lays out a header, two rows and a footer. It checks the
 * child order, the position a click reports, and that an insertion notified on the inner adapter
 * reaches the screen. The second test makes short scrolls on a one-row list to see when the
 * load-more listener fires. Each test builds its own Activity and idles the main looper so queued
 * layout passes run before the assertions.
 */
package com.daldaro.refreshandload;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.daldaro.refreshandload.loadmore.HeaderAndFooterRecyclerViewAdapter;
import com.daldaro.refreshandload.loadmore.RecyclerViewFinal;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class) // a plain Application: the test sets up what it uses
public class RecyclerViewFinalTest {

    /**
     * A minimal inner adapter whose rows are 100 px TextViews, each showing one string of items.
     * Tests read rows back by their text, and they edit items directly before notifying the
     * change.
     */
    static class Rows extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        final List<String> items = new ArrayList<>();

        @NonNull @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            TextView tv = new TextView(parent.getContext());
            tv.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 100));
            return new RecyclerView.ViewHolder(tv) { };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            ((TextView) holder.itemView).setText(items.get(position));
        }

        @Override
        public int getItemCount() {
            return items.size();
        }
    }

    @Test
    public void headersComeFirstAndClicksReportTheRowOfTheWrappedAdapter() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        RecyclerViewFinal list = new RecyclerViewFinal(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        Rows rows = new Rows();
        rows.items.add("left knee");
        rows.items.add("right knee");
        TextView header = new TextView(activity);
        // The header is added before setAdapter and the footer after it, so both orders of adding
        // are covered.
        list.addHeaderView(header);
        list.setAdapter(rows);
        TextView footer = new TextView(activity);
        list.addFooterView(footer);
        List<String> clicks = new ArrayList<>();
        // The listener expects positions in the inner adapter, so it indexes rows.items directly
        // with no offset for the header.
        list.setOnItemClickListener((holder, position) -> clicks.add(position + ":" + rows.items.get(position)));
        activity.setContentView(list);
        // Runs the pending layout pass so that getChildAt finds the views.
        shadowOf(Looper.getMainLooper()).idle();

        // getAdapter returns the wrapping adapter, not rows, which is why the cast succeeds.
        HeaderAndFooterRecyclerViewAdapter adapter = (HeaderAndFooterRecyclerViewAdapter) list.getAdapter();
        assertEquals(1, adapter.getHeadersCount());
        // header, two rows, the load-more footer and the added footer
        assertEquals(5, adapter.getItemCount());
        // Expected order: child 0 is the header, children 1 and 2 are the rows, so child 2 shows
        // the second string.
        assertEquals(header, list.getChildAt(0));
        assertEquals("right knee", ((TextView) list.getChildAt(2)).getText().toString());

        // Child 2 is wrapper position 2. After subtracting the single header, the click must
        // arrive as inner position 1.
        list.getChildAt(2).performClick();
        assertEquals(List.of("1:right knee"), clicks);

        // Inserting at inner position 0 must show up at wrapper position 1, just below the header.
        // The explicit 480×800 measure and layout force the pass that rebinds the children.
        rows.items.add(0, "hip");
        rows.notifyItemInserted(0);
        shadowOf(Looper.getMainLooper()).idle();
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        assertEquals("hip", ((TextView) list.getChildAt(1)).getText().toString());
    }

    /**
     * A load is requested once per completed load. A second scroll while one is pending asks for
     * nothing, onLoadMoreComplete re-arms the request, and setHasLoadMore(false) stops it even
     * after a completion.
     */
    @Test
    public void reachingTheEndAsksForOnePageUntilTheLoadCompletes() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        RecyclerViewFinal list = new RecyclerViewFinal(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        Rows rows = new Rows();
        rows.items.add("a");
        list.setAdapter(rows);
        List<String> loads = new ArrayList<>();
        list.setOnLoadMoreListener(() -> loads.add("load"));
        activity.setContentView(list);
        shadowOf(Looper.getMainLooper()).idle();

        list.setHasLoadMore(true);
        // The list is shorter than the screen, so it stands at its end whenever it stops.
        list.smoothScrollBy(0, 1);
        // Gives the 1 px smooth scroll 500 ms of looper time to finish and report that it stopped.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(500));
        assertEquals(List.of("load"), loads);

        // No onLoadMoreComplete has been called yet, so this stop must not add a second load.
        list.smoothScrollBy(0, 1);
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(500));
        assertEquals(List.of("load"), loads);

        // Completing the load re-arms it, so the next stop at the end asks again.
        list.onLoadMoreComplete();
        list.smoothScrollBy(0, 1);
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(500));
        assertEquals(List.of("load", "load"), loads);

        // With load-more off, completing and scrolling again leaves the list of loads at two.
        list.setHasLoadMore(false);
        list.onLoadMoreComplete();
        list.smoothScrollBy(0, 1);
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(500));
        assertEquals(List.of("load", "load"), loads);
    }
}
