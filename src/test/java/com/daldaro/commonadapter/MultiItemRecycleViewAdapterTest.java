/*
 * Checks that MultiItemRecycleViewAdapter asks its IMulItemViewType for each item's view type and
 * layout, inflates a matching row, and passes holder, item and position to convert. The adapter is
 * attached to a RecyclerView that is measured and laid out by hand at 480 by 800, so rows are
 * really created and bound. The bound list records convert calls in order. Setting null data
 * afterwards must leave an empty, non-null list.
 */
package com.daldaro.commonadapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.daldaro.commonadapter.recyclerview.MultiItemRecycleViewAdapter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class) // a plain Application: the test sets up what it uses
public class MultiItemRecycleViewAdapterTest {

    /** Titles ("#...") take the two-line layout, other items the one-line layout. */
    static final IMulItemViewType<String> TYPES = new IMulItemViewType<String>() {
        // Two view types: 1 for items starting with '#', 0 for the rest.
        @Override public int getViewTypeCount() { return 2; }
        @Override public int getItemViewType(int position, String s) { return s.startsWith("#") ? 1 : 0; }
        @Override public int getLayoutId(int viewType) {
            // The two-line platform layout has text1 and text2, the one-line layout only text1.
            // That is why a plain row finds no text2.
            return viewType == 1 ? android.R.layout.simple_list_item_2 : android.R.layout.simple_list_item_1;
        }
    };

    @Test
    public void eachRowTakesTheLayoutOfItsItemTypeAndIsFilledByConvert() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        List<String> bound = new ArrayList<>();
        // The items are wrapped in an ArrayList, so the adapter gets a resizable list rather than
        // the fixed-size Arrays.asList view.
        MultiItemRecycleViewAdapter<String> adapter = new MultiItemRecycleViewAdapter<String>(activity,
                new ArrayList<>(Arrays.asList("#Knee", "bend", "stretch")), TYPES) {
            @Override public void convert(ViewHolder holder, String s, int position) {
                bound.add(position + ":" + s);
                holder.setText(android.R.id.text1, s);
                // Titles hide their second line, which the GONE check on the title row confirms.
                if (s.startsWith("#")) holder.setVisible(android.R.id.text2, false);
            }
        };
        RecyclerView recyclerView = new RecyclerView(activity);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        recyclerView.setAdapter(adapter);
        FrameLayout root = new FrameLayout(activity);
        root.addView(recyclerView, 480, 800);
        activity.setContentView(root);
        // Measuring and laying out by hand makes the RecyclerView create and bind its rows before
        // the assertions, without waiting for a frame.
        recyclerView.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        recyclerView.layout(0, 0, 480, 800);

        assertEquals(Arrays.asList("0:#Knee", "1:bend", "2:stretch"), bound);
        assertEquals(1, adapter.getItemViewType(0));
        assertEquals(0, adapter.getItemViewType(2));
        // Children follow data order: child 0 is the title row, child 1 the first plain row.
        View title = recyclerView.getChildAt(0);
        assertEquals("#Knee", ((TextView) title.findViewById(android.R.id.text1)).getText().toString());
        assertEquals(View.GONE, title.findViewById(android.R.id.text2).getVisibility());
        View plain = recyclerView.getChildAt(1);
        assertNull(plain.findViewById(android.R.id.text2));
        assertEquals("bend", ((TextView) plain.findViewById(android.R.id.text1)).getText().toString());

        // Null data is replaced by an empty list, so getmDatas is non-null and the item count is
        // 0.
        adapter.setDatas(null);
        assertNotNull(adapter.getmDatas());
        assertEquals(0, adapter.getItemCount());
    }
}
