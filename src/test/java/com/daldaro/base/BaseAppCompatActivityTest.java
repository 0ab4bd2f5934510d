/*
 * Drives BaseAppCompatActivity through Robolectric's full create, start and resume sequence using
 * three subclasses, and checks which template hooks run, in what order, and what ends up in the
 * content frame. Each subclass records hook names in its own calls list, and the assertions
 * compare that list with the expected sequence. Two more tests use the same screens for app-wide
 * effects: AppManager closing every screen still open, and ForegroundCallbacks turning the number
 * of started screens into foreground and background events.
 */
package com.daldaro.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import org.robolectric.RuntimeEnvironment;

import com.daldaro.base.util.ForegroundCallbacks;
import com.daldaro.commlibrary.app.AppManager;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class) // a plain Application: the test sets up what it uses
public class BaseAppCompatActivityTest {

    /** A screen as ptbasicres BaseActivity and the health screens shape it. */
    public static class Screen extends BaseAppCompatActivity {
        /**
         * Filled in the order the base class calls the overridden hooks. The tests read it after
         * setup() returns, when create, start and resume have all run.
         */
        final List<String> calls = new ArrayList<>();

        @Override protected void onBeforeSuperOnCreate(Bundle savedInstanceState) { calls.add("beforeSuper"); }
        /**
         * Records whether the layout's title view can already be found. The expected entry is
         * false, which tells the test the layout has not been inflated at this point.
         */
        @Override protected void onBeforeSetContentLayout() { calls.add("beforeLayout:" + (findViewById(androidx.appcompat.R.id.title) != null)); }
        @Override public int getLayoutResID() { return androidx.appcompat.R.layout.abc_list_menu_item_layout; }
        /**
         * Returning false keeps initToolBar from being called, as the missing "toolBar" entry in
         * the expected sequence shows. NoLayoutScreen keeps the default and does get it.
         */
        @Override protected boolean hasActionBar() { return false; }
        @Override protected void initToolBar() { calls.add("toolBar"); }

        @Override protected void setFitsSystemWindowsUI() {
            // The base behaviour runs first; then the root of the inflated layout, the content
            // frame's first child, is marked. getChildAt gives null when no layout was set, hence
            // the check.
            super.setFitsSystemWindowsUI();
            View root = ((ViewGroup) findViewById(android.R.id.content)).getChildAt(0);
            if (root != null) {
                root.setFitsSystemWindows(true);
            }
            calls.add("fits");
        }

        @Override protected void setStatusBarColor() { calls.add("statusBar"); }
        /**
         * Here the same title lookup succeeds, so the layout is in place by onInitView. super runs
         * first so the base view setup is not skipped.
         */
        @Override protected void onInitView() { super.onInitView(); calls.add("initView:" + (findViewById(androidx.appcompat.R.id.title) != null)); }
        @Override protected void onInitData() { super.onInitData(); calls.add("initData"); }
    }

    /** Like WelcomeActivity: no layout, everything in init/onInitData. */
    public static class NoLayoutScreen extends BaseAppCompatActivity {
        final List<String> calls = new ArrayList<>();

        @Override protected void init(Bundle savedInstanceState) { calls.add("init"); }
        @Override protected void initToolBar() { calls.add("toolBar"); }
        @Override protected void onInitData() { calls.add("initData"); }
    }

    /** Library screens (boxing, trim, GuideActivity) name their layout with getLayoutResource. */
    public static class LibraryScreen extends BaseAppCompatActivity {
        @Override protected int getLayoutResource() { return androidx.appcompat.R.layout.abc_list_menu_item_layout; }
        @Override protected boolean hasActionBar() { return false; }
    }

    @Test
    public void runsTheHooksAroundTheLayoutInOrder() {
        Screen screen = Robolectric.buildActivity(Screen.class).setup().get();
        // Worked order: beforeSuper comes before the layout check, fits and statusBar come after
        // it, and initView finds the title that beforeLayout could not. initToolBar and init leave
        // no entry.
        assertEquals(List.of("beforeSuper", "beforeLayout:false", "fits", "statusBar", "initView:true", "initData"), screen.calls);
        // Confirms that the fits flag set on the layout root in setFitsSystemWindowsUI is still
        // set when setup ends.
        assertTrue(((ViewGroup) screen.findViewById(android.R.id.content)).getChildAt(0).getFitsSystemWindows());
    }

    @Test
    public void aScreenWithoutLayoutStillGetsInitAndData() {
        NoLayoutScreen screen = Robolectric.buildActivity(NoLayoutScreen.class).setup().get();
        // Without a layout the base class still runs initToolBar, then init, then onInitData, and
        // the content frame stays empty.
        assertEquals(List.of("toolBar", "init", "initData"), screen.calls);
        assertEquals(0, ((ViewGroup) screen.findViewById(android.R.id.content)).getChildCount());
    }

    @Test
    public void getLayoutResourceOverridesTheLayout() {
        LibraryScreen screen = Robolectric.buildActivity(LibraryScreen.class).setup().get();
        // The title view can only be found if the layout named by getLayoutResource was inflated,
        // since this screen does not override getLayoutResID.
        assertTrue(screen.findViewById(androidx.appcompat.R.id.title) != null);
    }

    /** AgreementDialogFragment: refusing the agreement finishes every open screen. */
    @Test
    public void finishAllActivityClosesEveryOpenScreen() {
        Screen first = Robolectric.buildActivity(Screen.class).setup().get();
        ActivityController<LibraryScreen> second = Robolectric.buildActivity(LibraryScreen.class).setup();
        // The second screen is fully destroyed before finishAllActivity, so only the two screens
        // still open are checked. The call must also complete without failing on the destroyed
        // one.
        second.pause().stop().destroy();
        NoLayoutScreen third = Robolectric.buildActivity(NoLayoutScreen.class).setup().get();
        AppManager.getAppManager().finishAllActivity();
        assertTrue(first.isFinishing());
        assertTrue(third.isFinishing());
    }

    /** BaseApplication registers a listener for app foreground/background switches. */
    @Test
    public void foregroundCallbacksFollowTheVisibleScreens() {
        Application app = RuntimeEnvironment.getApplication();
        List<String> events = new ArrayList<>();
        // The listener is added before any screen starts, so the first start is seen.
        ForegroundCallbacks.get(app).addListener(new ForegroundCallbacks.Listener() {
            @Override public void onBecameForeground() { events.add("fg"); }
            @Override public void onBecameBackground() { events.add("bg"); }
        });
        ActivityController<Screen> a = Robolectric.buildActivity(Screen.class).setup();
        ActivityController<NoLayoutScreen> b = Robolectric.buildActivity(NoLayoutScreen.class).setup();
        // Screen b is still started, so stopping a sends no event. So far only the first start has
        // produced "fg".
        a.pause().stop();
        assertEquals(List.of("fg"), events);
        // Stopping the last started screen sends the single background event.
        b.pause().stop();
        assertEquals(List.of("fg", "bg"), events);
        // Starting a again, the only started screen now, moves the app back to the foreground.
        a.start();
        assertEquals(List.of("fg", "bg", "fg"), events);
    }
}
