package com.daldaro.modulationsdk.view.support.layout;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import me.jessyan.autosize.utils.AutoSizeUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class) // a plain Application: the test sets up what it uses
public class GridRecyclerViewTest {

    @Test
    public void newSpanCountReplacesTheSpacingAndKeepsItsValues() {
        Context context = RuntimeEnvironment.getApplication();
        GridRecyclerView grid = new GridRecyclerView(context, 3, 10, 10);

        grid.setSpanCount(2);

        assertEquals(1, grid.getItemDecorationCount());
        RecyclerView secondItemParent = new RecyclerView(context) {
            @Override
            public int getChildAdapterPosition(View child) {
                return 1;
            }
        };
        Rect offsets = new Rect();
        grid.getItemDecorationAt(0).getItemOffsets(offsets, new View(context), secondItemParent, new RecyclerView.State());
        assertEquals(AutoSizeUtils.dp2px(context, 10f) / 2, offsets.left);
    }
}
