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

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class) // a plain Application: the test sets up what it uses
public class HorizontalRecyclerViewTest {

    @Test
    public void newSpanCountReplacesTheSpacingAndKeepsThePaddings() {
        Context context = RuntimeEnvironment.getApplication();
        HorizontalRecyclerView list = new HorizontalRecyclerView(context, 2, 0, 0, 12, 12);

        list.setSpanCount(3, 0, 0);

        assertEquals(1, list.getItemDecorationCount());
        RecyclerView firstItemParent = new RecyclerView(context) {
            @Override
            public int getChildAdapterPosition(View child) {
                return 0;
            }
        };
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
        Rect offsets = new Rect();
        list.getItemDecorationAt(0).getItemOffsets(offsets, new View(context), firstItemParent, new RecyclerView.State());
        assertEquals(AutoSizeUtils.dp2px(context, 12f), offsets.left);
    }
}
