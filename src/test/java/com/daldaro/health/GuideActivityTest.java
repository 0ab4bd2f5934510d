/*
 * Checks the guide flow end to end: UiHelper's goGuideActivity is called from a plain host
 * activity, the intent it starts is replayed into a real GuideActivity, and the test then checks
 * the page count, which dot is lit after paging, and the result after the last button. Dots are
 * compared by their Drawable.ConstantState, because each getDrawable call gives a new Drawable
 * object even for the same resource.
 */
package com.daldaro.health;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.widget.ImageView;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;
import com.daldaro.ptbasicres.helper.UiHelper;
import com.taldanor.health.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The guide pages open from their route, page with their dots, and end with RESULT_OK. */
@RunWith(RobolectricTestRunner.class)
public class GuideActivityTest {

    /**
     * Drawables loaded from one resource share a ConstantState, so equal states mean the same
     * image even though the Drawable objects differ; throws if the view holds no drawable.
     */
    private static Drawable.ConstantState stateOf(ImageView view) {
        return view.getDrawable().getConstantState();
    }

    @Test
    public void opensFromItsRoutePagesAndReportsDone() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // Request code 7 is passed here but never asserted; only the started intent's target class
        // is checked.
        UiHelper.Companion.goGuideActivity(host, new Bundle(), 7);
        Intent intent = shadowOf(host).getNextStartedActivityForResult().intent;
        assertEquals(GuideActivity.class.getName(), intent.getComponent().getClassName());

        GuideActivity guide = Robolectric.buildActivity(GuideActivity.class, intent).setup().get();
        ViewPager pager = guide.findViewById(R.id.vpGuildPage);
        assertEquals(5, pager.getAdapter().getCount());
        Drawable.ConstantState lit = ContextCompat.getDrawable(guide, R.drawable.consultation_common_bg_ffffff_point).getConstantState();
        ImageView first = guide.findViewById(R.id.ivImagePoint1);
        ImageView third = guide.findViewById(R.id.ivImagePoint3);
        assertEquals(lit, stateOf(first));

        // Paging to index 2 must move the lit image from the first dot to the third, so the dots
        // follow the pager rather than staying fixed.
        pager.setCurrentItem(2);
        assertEquals(lit, stateOf(third));
        assertNotEquals(lit, stateOf(first));

        guide.findViewById(R.id.btn_experience).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(guide).getResultCode());
        assertTrue(guide.isFinishing());
    }
}
