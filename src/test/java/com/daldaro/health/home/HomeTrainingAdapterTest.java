/*
 * Builds a horizontal RecyclerView under Robolectric and feeds HomeTrainingAdapter five
 * StreamIconInfo days that differ in type and status. The tests check which item view each
 * position inflates, what a tap on a day reports through the multi-view click listener, and how
 * updateTomorrowDataItem changes the day after the current index. setUp installs the listener, the
 * adapter and the data, then calls layout(), which drains the main looper and lays the list out so
 * view holders exist before any test calls item().
 */
package com.daldaro.health.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.daldaro.commlibrary.LibApp;
import com.daldaro.health.entity.StreamIconInfo;
import com.daldaro.health.home.adapter.HomeTrainingAdapter;
import com.daldaro.health.home.view.HomeItemMoreView;
import com.daldaro.health.home.view.HomeItemNoStartView;
import com.daldaro.health.home.view.HomeItemNormalView;
import com.daldaro.health.home.view.HomeItemPhaseReportView;
import com.daldaro.health.home.view.HomeItemRestView;
import com.taldanor.health.R;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The home screen's strip of training days: one item view per day's type and status. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class HomeTrainingAdapterTest {

    /**
     * The helper takes status before stars, but StreamIconInfo takes stars before status, so
     * day(1, 2, 1, 2, 1) passes (1, 5, "day 1", 2, 2, 1, ...). The second argument is always index
     * + 4; for day 1 that is 5, the number the first test expects in the anchor day's label.
     */
    private static StreamIconInfo day(int index, int type, int status, int stars, int anchor) {
        return new StreamIconInfo(index, index + 4, "day " + index, type, stars, status, "2026-12-1" + index,
                "group", "", anchor, false);
    }

    private RecyclerView list;
    private HomeTrainingAdapter adapter;
    /**
     * Each entry is {position, type}; the listener's data argument is not kept.
     */
    private final List<int[]> clicks = new ArrayList<>();

    @Before
    public void setUp() {
        LibApp.init(RuntimeEnvironment.getApplication());
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));
        adapter = new HomeTrainingAdapter();
        adapter.setOnMultiViewClickListener((position, data, type) -> clicks.add(new int[]{position, type}));
        list.setAdapter(adapter);
        // Setting the list as content view attaches it to the activity's window, so the layout
        // passes below bind real holders.
        activity.setContentView(list);

        ArrayList<StreamIconInfo> days = new ArrayList<>();
        days.add(day(1, 2, 1, 2, 1));   // today: normal training, anchor
        days.add(day(2, 2, 0, 0, 0));   // not started
        days.add(day(3, 2, 3, 0, 0));   // rest day
        days.add(day(4, 3, 0, 0, 0));   // phase report
        days.add(day(5, 1, 10, 0, 0));  // more
        adapter.setData(days);
        layout();
    }

    private void layout() {
        // Work the adapter posts after setData runs only when the paused main looper is idled, so
        // this comes before measuring.
        shadowOf(Looper.getMainLooper()).idle();
        // A fixed width of 4000 pixels leaves room for all five days;
        // findViewHolderForAdapterPosition only finds holders for positions that were laid out.
        list.measure(View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 4000, 400);
    }

    private View item(int position) {
        // Gives a NullPointerException if the position has no holder, so layout() must run again
        // after any data change before this is used.
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void eachDayGetsTheViewOfItsTypeAndStatus() {
        assertEquals(5, adapter.getItemCount());
        assertTrue(item(0) instanceof HomeItemNormalView);
        assertTrue(item(1) instanceof HomeItemNoStartView);
        assertTrue(item(2) instanceof HomeItemRestView);
        assertTrue(item(3) instanceof HomeItemPhaseReportView);
        assertTrue(item(4) instanceof HomeItemMoreView);
        // The anchor day counts the days since surgery.
        assertEquals("术后5天", ((TextView) item(0).findViewById(R.id.num_days_normal)).getText().toString());
    }

    @Test
    public void tappingADayReportsItsPositionAndKind() {
        item(0).findViewById(R.id.linear_normal).performClick();
        item(4).findViewById(R.id.linear_more).performClick();

        assertEquals(2, clicks.size());
        assertEquals(0, clicks.get(0)[0]);
        assertEquals(HomeTrainingAdapter.ITEM_NORMAL, clicks.get(0)[1]);
        assertEquals(4, clicks.get(1)[0]);
        assertEquals(HomeTrainingAdapter.ITEM_MORE, clicks.get(1)[1]);
    }

    @Test
    public void tomorrowsTrainingDayTurnsNormalAfterTodayIsDone() {
        // Position 0 becomes the current index, and updateTomorrowDataItem works from it: position
        // 1, not started, turns normal, while the rest day at position 2 keeps its type.
        adapter.setDataIndex(0);
        adapter.updateTomorrowDataItem();
        // Re-laying out rebinds the holders, so item(1) is the view for the new view type and not
        // the old one.
        layout();

        assertEquals(HomeTrainingAdapter.ITEM_NORMAL, adapter.getItemViewType(1));
        assertTrue(item(1) instanceof HomeItemNormalView);
        assertEquals(HomeTrainingAdapter.ITEM_REST, adapter.getItemViewType(2));
    }
}
