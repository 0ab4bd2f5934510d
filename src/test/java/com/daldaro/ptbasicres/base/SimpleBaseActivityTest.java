/*
 * Checks the order of SimpleBaseActivity's hooks when an activity is created: before the content
 * layout, the status bar, then view set-up. It also checks that a layout from an AAR dependency
 * and a string from another module's R both resolve under Robolectric.
 */
package com.daldaro.ptbasicres.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.widget.TextView;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class) // a plain Application: the test sets up what it uses
public class SimpleBaseActivityTest {
    /** A screen on SimpleBaseActivity, with a layout of an AAR from the aapt resource APK. */
    public static class Screen extends SimpleBaseActivity {
        /**
         * Records each hook in the order it runs, with a flag saying whether the layout's title
         * view exists yet.
         */
        final List<String> calls = new ArrayList<>();

        @Override public int getLayoutResID() { return androidx.appcompat.R.layout.abc_list_menu_item_layout; }
        /**
         * false here shows this hook runs before the layout is set.
         */
        @Override public void onBeforeSetContentLayout() { calls.add("before:" + (findViewById(androidx.appcompat.R.id.title) != null)); }
        @Override public void setStatusBarColor() { calls.add("statusBar"); }
        @Override public void onInitView() { calls.add("initView:" + (findViewById(androidx.appcompat.R.id.title) != null)); }
    }

    @Test
    public void inflatesItsLayoutBetweenTheHooks() {
        Screen screen = Robolectric.buildActivity(Screen.class).setup().get();
        assertNotNull((TextView) screen.findViewById(androidx.appcompat.R.id.title));
        // The hooks run in this order, and the title view exists by the time onInitView runs.
        assertEquals(List.of("before:false", "statusBar", "initView:true"), screen.calls);
        // A string resource from another module's R class resolves to the expected value.
        assertEquals("Health", screen.getString(com.taldanor.health.R.string.app_name));
    }
}
