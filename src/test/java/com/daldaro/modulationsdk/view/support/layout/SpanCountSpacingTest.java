/*
 * Checks the spacing decorations of GridRecyclerView and HorizontalRecyclerView by calling
 * getItemOffsets directly, with a parent from parentAt that reports a fixed adapter position for
 * any child. After setSpanCount each list must hold exactly one decoration whose offsets still use
 * the constructor's spacing, converted through AutoSizeUtils.dp2px. The last test lays a grid out
 * in a real activity and scrolls it. It then detaches and reattaches the grid and expects the same
 * first visible item.
 */
package com.daldaro.modulationsdk.view.support.layout;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.daldaro.modulationsdk.TemplateSDKStartTest;
import com.daldaro.modulationsdk.export.adapter.RecyclerAdapter;
import com.daldaro.modulationsdk.model.base.TemplateBase;
import com.daldaro.modulationsdk.model.base.TemplateFactory;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.autosize.utils.AutoSizeUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * A new span count on the card grid and the horizontal card list replaces their spacing decoration;
 * a tagged grid keeps its settled position across leaving and rejoining the window.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class) // a plain Application: the test sets up what it uses
public class SpanCountSpacingTest {
    /**
     * Used by the first two tests; the third builds its grid on an activity.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void newSpanCountOnTheGridReplacesTheSpacingAndKeepsItsValues() {
        // Built with 3 spans and 10 dp spacing; after the switch to 2 spans only one decoration
        // may remain.
        GridRecyclerView grid = new GridRecyclerView(context, 3, 10, 10);

        grid.setSpanCount(2);

        assertEquals(1, grid.getItemDecorationCount());
        // For position 1 in a 2-span grid, the expected left offset is the 10 dp spacing in
        // pixels, halved with integer division.
        assertEquals(AutoSizeUtils.dp2px(context, 10f) / 2, offsetsOf(grid.getItemDecorationAt(0), parentAt(1)).left);
    }

    @Test
    public void newSpanCountOnTheHorizontalListReplacesTheSpacingAndKeepsThePaddings() {
        HorizontalRecyclerView list = new HorizontalRecyclerView(context, 2, 0, 0, 12, 12);

        list.setSpanCount(3, 0, 0);

        assertEquals(1, list.getItemDecorationCount());
        RecyclerView firstItemParent = parentAt(0);
        // Gives the parent an adapter that reports six items; it never has to build a view.
        firstItemParent.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                return null;
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            }

            @Override
            public int getItemCount() {
                return 6;
            }
        });
        // The first item's left offset equals the 12 dp padding passed to the constructor, kept
        // across the span change.
        assertEquals(AutoSizeUtils.dp2px(context, 12f), offsetsOf(list.getItemDecorationAt(0), firstItemParent).left);
    }

    @Test
    public void aTaggedGridDetachedAndReboundReturnsToItsSettledPosition() {
        TemplateSDKStartTest.startAsBaseApplication();
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        List<TemplateBase> cards = new ArrayList<>();
        for (int i = 0; i < 10; i++) {
            cards.add(TemplateFactory.INSTANCE.createFromJsonString(null, "{\"templateid\":9999,\"containerid\":9999,\"templateDataUniqueId\":\"card-" + i + "\"}"));
        }
        GridRecyclerView grid = new GridRecyclerView(activity, 1, 300, 0); // the row spacing gives each card its height
        grid.setAdapter(new RecyclerAdapter(activity), 7);
        grid.setList(cards, 7);
        ViewGroup page = activity.findViewById(android.R.id.content);
        page.addView(grid);
        // Scrolls to item 4, lays out, then reports the idle scroll state by hand so the grid has
        // a settled position.
        grid.scrollToPosition(4);
        layOut(grid);
        grid.onScrollStateChanged(RecyclerView.SCROLL_STATE_IDLE);

        // Removing, re-adding and setting the same list again is the path under test; after
        // layout, item 4 must again be first visible.
        page.removeView(grid);
        page.addView(grid);
        grid.setList(cards, 7);
        layOut(grid);

        assertEquals(4, ((LinearLayoutManager) grid.getLayoutManager()).findFirstVisibleItemPosition());
    }

    private static void layOut(View view) {
        // Measures and lays out at an exact 1000 px square directly instead of waiting for a
        // layout pass.
        int size = View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY);
        view.measure(size, size);
        view.layout(0, 0, 1000, 1000);
    }

    /** A list in which every child stands at the given adapter position. */
    private RecyclerView parentAt(int position) {
        return new RecyclerView(context) {
            @Override
            public int getChildAdapterPosition(View child) {
                // Every child reports this position, so offsets are computed as for that index
                // without a real adapter.
                return position;
            }
        };
    }

    private Rect offsetsOf(RecyclerView.ItemDecoration decoration, RecyclerView parent) {
        Rect offsets = new Rect();
        // A fresh unattached View and an empty State are enough because the parent answers the
        // position.
        decoration.getItemOffsets(offsets, new View(context), parent, new RecyclerView.State());
        return offsets;
    }
}
