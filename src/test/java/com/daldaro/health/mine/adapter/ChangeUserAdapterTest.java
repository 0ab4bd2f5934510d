/*
 * Binds two patients through ChangeUserAdapter by hand and checks what each row shows and where a
 * tap goes. The adapter is given a listener and a two-item list, a view holder is created and
 * bound for each position under a throwaway FrameLayout, and the row texts and the phone line's
 * visibility are read back. One patient has an age and a phone and the other has neither, which
 * covers both branches.
 */
package com.daldaro.health.mine.adapter;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.daldaro.commonadapter.ViewHolder;
import com.daldaro.health.entity.OfPatientEntity;
import com.taldanor.health.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import kotlin.Unit;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The rows of ChangeUserDialog's patient list: name, gender with the age only when there is one,
 * the phone line only when there is a number, and a tap hands the row's patient to the listener.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class) // a plain Application: the test sets up what it uses
public class ChangeUserAdapterTest {

    /**
     * All other constructor fields are fixed, so the rows differ only in id, name, gender, age and
     * phone.
     */
    private static OfPatientEntity patient(long id, String name, int gender, String age, String phone) {
        return new OfPatientEntity(id, name, gender, age, phone, null, null, null, 7L, "李医生", false);
    }

    @Test
    public void rowsShowWhatEachPatientHasAndATapPicksThePatient() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        ChangeUserAdapter adapter = new ChangeUserAdapter(activity);
        List<OfPatientEntity> picked = new ArrayList<>();
        // The listener is a Kotlin function type, so the Java lambda has to return Unit.INSTANCE.
        adapter.setOnChoosePatientListener((entity, view) -> { picked.add(entity); return Unit.INSTANCE; });
        OfPatientEntity withAge = patient(1L, "张三", 1, "45", "13800000000");
        OfPatientEntity noAge = patient(2L, "李四", 2, null, null);
        adapter.setDatas(Arrays.asList(withAge, noAge));
        // The FrameLayout only serves as the parent for inflating rows.
        FrameLayout parent = new FrameLayout(activity);

        ViewHolder first = adapter.onCreateViewHolder(parent, 0);
        adapter.onBindViewHolder(first, 0);
        ViewHolder second = adapter.onCreateViewHolder(parent, 0);
        adapter.onBindViewHolder(second, 1);

        assertEquals("张三", text(first, R.id.mPatientName));
        // Gender 1 with age 45 gives one text: the gender word, a space, then the age with its
        // unit.
        assertEquals("男 45岁", text(first, R.id.mPatientGenderAndAge));
        assertEquals(View.VISIBLE, first.itemView.findViewById(R.id.mPatientPhone).getVisibility());
        // Gender 2 with a null age shows the gender word alone, with no trailing space.
        assertEquals("女", text(second, R.id.mPatientGenderAndAge));
        assertEquals(View.GONE, second.itemView.findViewById(R.id.mPatientPhone).getVisibility());

        second.itemView.performClick();
        // Only the second row was tapped, so only its patient reached the listener.
        assertEquals(List.of(noAge), picked);
    }

    private static String text(ViewHolder holder, int id) {
        return ((TextView) holder.itemView.findViewById(id)).getText().toString();
    }
}
