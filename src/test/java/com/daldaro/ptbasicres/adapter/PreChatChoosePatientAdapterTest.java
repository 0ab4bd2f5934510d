/*
 * Binds four patient rows through PreChatChoosePatientAdapter and reads the badge each one shows.
 * The badge comes from consultStatus, checkinConsultNum and patientCertificateStatus, with an
 * ongoing consultation taking precedence over a remaining count. Rows are created and bound by
 * hand into a FrameLayout, without a RecyclerView. The test then checks that setSelected marks one
 * item and that a click on a row reports its position to the listener.
 */
package com.daldaro.ptbasicres.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.daldaro.commonadapter.ViewHolder;
import com.daldaro.ptbasicres.R;
import com.daldaro.ptbasicres.entity.ToDoctorPatientEntityBean;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The badge of a patient row: an ongoing consultation outranks a remaining count, then the "complete your info" prompt. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class) // a plain Application: the test sets up what it uses
public class PreChatChoosePatientAdapterTest {
    /**
     * Gson builds each bean from JSON; fields left out of the JSON keep their defaults.
     */
    private static ToDoctorPatientEntityBean patient(String json) {
        return new Gson().fromJson(json, ToDoctorPatientEntityBean.class);
    }

    @Test
    public void badgeFollowsConsultationThenCountThenCertificate() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        PreChatChoosePatientAdapter adapter = new PreChatChoosePatientAdapter(activity, false);
        // Four cases: 甲 is consulting but also has 3 left; 乙 has 3 left; 丙 has the unreadable
        // count "x" and certificate status 2; 丁 has 0 left and certificate status 1.
        adapter.setDatas(new ArrayList<>(Arrays.asList(
                patient("{\"patientName\":\"甲\",\"consultStatus\":1,\"checkinConsultNum\":\"3\",\"patientGender\":\"0\",\"patientAgeInfo\":\"30岁\"}"),
                patient("{\"patientName\":\"乙\",\"checkinConsultNum\":\"3\",\"patientCertificateStatus\":1}"),
                patient("{\"patientName\":\"丙\",\"checkinConsultNum\":\"x\",\"patientCertificateStatus\":2}"),
                patient("{\"patientName\":\"丁\",\"checkinConsultNum\":\"0\",\"patientCertificateStatus\":1}"))));
        FrameLayout parent = new FrameLayout(activity);
        List<View> rows = new ArrayList<>();
        // Every row uses view type 0 and is bound at its own position, so rows.get(i) matches item
        // i.
        for (int i = 0; i < adapter.getItemCount(); i++) {
            ViewHolder holder = adapter.onCreateViewHolder(parent, 0);
            adapter.onBindViewHolder(holder, i);
            rows.add(holder.itemView);
        }

        // consultStatus 1 wins even though 甲's count is 3.
        assertEquals("咨询中", badge(rows.get(0)));
        // The expected text is exactly " 30岁", leading space included.
        assertEquals(" 30岁", ((TextView) rows.get(0).findViewById(R.id.mPatientGenderAndAge)).getText().toString());
        assertEquals("剩余3次", badge(rows.get(1)));
        // An unreadable count is no count: the uncertified patient is asked to complete the info.
        assertEquals("请完善个人信息", badge(rows.get(2)));
        // With 0 left and certificate status 1, 丁 shows no badge at all.
        assertEquals(View.GONE, rows.get(3).findViewById(R.id.mPatientCompleteInfoBtn).getVisibility());

        List<Integer> chosen = new ArrayList<>();
        adapter.setOnChoosePatientListener(position -> { chosen.add(position); return kotlin.Unit.INSTANCE; });
        // Selecting position 1 marks item 1 and leaves item 0 unselected.
        adapter.setSelected(1);
        assertTrue(adapter.getmDatas().get(1).isSelect());
        assertFalse(adapter.getmDatas().get(0).isSelect());
        // Clicking a row's root passes the row's position, 1, to the listener.
        rows.get(1).findViewById(R.id.mPatientItemRoot).performClick();
        assertEquals(List.of(1), chosen);
    }

    /**
     * Asserts that the badge is visible before reading it, so a hidden badge fails instead of
     * returning old text.
     */
    private static String badge(View row) {
        assertEquals(View.VISIBLE, row.findViewById(R.id.mPatientCompleteInfoBtn).getVisibility());
        return ((TextView) row.findViewById(R.id.mPatientCompleteInfo)).getText().toString();
    }
}
