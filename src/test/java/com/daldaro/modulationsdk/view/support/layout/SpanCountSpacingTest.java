package com.daldaro.modulationsdk.view.support.layout;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import me.jessyan.autosize.utils.AutoSizeUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** A new span count on the card grid and the horizontal card list replaces their spacing decoration. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class) // a plain Application: the test sets up what it uses
public class SpanCountSpacingTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void newSpanCountOnTheGridReplacesTheSpacingAndKeepsItsValues() {
        GridRecyclerView grid = new GridRecyclerView(context, 3, 10, 10);

        grid.setSpanCount(2);

        assertEquals(1, grid.getItemDecorationCount());
        assertEquals(AutoSizeUtils.dp2px(context, 10f) / 2, offsetsOf(grid.getItemDecorationAt(0), parentAt(1)).left);
    }

    @Test
    public void newSpanCountOnTheHorizontalListReplacesTheSpacingAndKeepsThePaddings() {
        HorizontalRecyclerView list = new HorizontalRecyclerView(context, 2, 0, 0, 12, 12);

        list.setSpanCount(3, 0, 0);

        assertEquals(1, list.getItemDecorationCount());
        RecyclerView firstItemParent = parentAt(0);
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
        assertEquals(AutoSizeUtils.dp2px(context, 12f), offsetsOf(list.getItemDecorationAt(0), firstItemParent).left);
    }

    /** A list in which every child stands at the given adapter position. */
    private RecyclerView parentAt(int position) {
        return new RecyclerView(context) {
            @Override
            public int getChildAdapterPosition(View child) {
                return position;
            }
        };
    }

    private Rect offsetsOf(RecyclerView.ItemDecoration decoration, RecyclerView parent) {
        Rect offsets = new Rect();
        decoration.getItemOffsets(offsets, new View(context), parent, new RecyclerView.State());
        return offsets;
    }
}
