/*
 * Drives a scene list end to end, from the fragment factory through the SDK's network layer to a
 * local backend that serves published cards. Each test starts the backend, points the base URLs at
 * it through a system property, and runs the shared SDK start-up. It then publishes twelve cards,
 * opens the list in a real activity, and polls with await until the RecyclerView shows the
 * expected rows. Rows are checked by their last child, the container built for the card's style.
 * The property is cleared and the backend stopped after each test.
 */
package com.daldaro.modulationsdk.export.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import backend.BackendStandIn;

import com.daldaro.extlib.http.client.BaseUrlManagerKt;
import com.daldaro.modulationsdk.R;
import com.daldaro.modulationsdk.TemplateSDKStartTest;
import com.daldaro.modulationsdk.export.fragment.factory.EmbedFragmentFactory;
import com.daldaro.modulationsdk.view.base.ContainerBase;
import com.daldaro.modulationsdk.view.containers.ContainerExample;
import com.daldaro.modulationsdk.view.containers.EmptyContainer;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.time.Duration;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * A scene's list as the app makes it (EmbedFragmentFactory from its view type) against the backend stand-in's
 * template platform: the first load shows the first page of the cards published to the scene, each in the
 * container its style names; scrolled to the end it loads the next page; a pull-down starts over, and one that
 * fails leaves the cards.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class) // a plain Application: the test sets up what it uses
public class EmbedListFragmentTest {
    /**
     * Created fresh for every test, so published cards and recorded requests never carry over
     * between tests.
     */
    private BackendStandIn backend;

    @Before
    public void setUp() throws Exception {
        backend = BackendStandIn.start(0);
        // The property is set before the SDK start-up and the base-URL init that follow, and
        // cleared in tearDown so other test classes do not see it.
        System.setProperty(BackendStandIn.URL_PROPERTY, backend.url());
        TemplateSDKStartTest.startAsBaseApplication();
        BaseUrlManagerKt.init();
    }

    @After
    public void tearDown() {
        System.clearProperty(BackendStandIn.URL_PROPERTY);
        backend.stop();
    }

    @Test
    public void listsTheScenesCardsPageByPage() throws Exception {
        // Every card uses style 9999, so every row should hold a ContainerExample.
        publish(9999, 9999);
        Fragment fragment = openList();
        RecyclerView list = fragment.getView().findViewById(R.id.mRecyclerView);

        // The first page holds 10 of the 12 published cards.
        await(list, () -> countContainers(list) == 10);
        assertEquals(10, countContainers(list));

        // Reaching the end loads the next page, which brings the count to 12, the last 2 cards.
        list.smoothScrollBy(0, 500); // the user scrolls on at the end of the list
        await(list, () -> countContainers(list) > 10);
        assertEquals(12, countContainers(list));

        final List<Boolean> canPullDown = new CopyOnWriteArrayList<>();
        ((EmbedListFragment) fragment).updateListByPullDown(true, canPullDown::add);
        await(list, () -> !canPullDown.isEmpty());
        // A successful pull-down reports true and reloads only the first page, so the count goes
        // from 12 back to 10.
        assertEquals(List.of(true), canPullDown);
        assertEquals(10, countContainers(list));
        // Three scene requests: the first page, the next page and the pull-down. The trailing
        // space in the filter keeps paths that only begin with this name from being counted.
        assertEquals(3, backend.requests().stream().filter(r -> r.contains("/getTemplatesData ")).count());

        backend.stop(); // the server out of reach: the parent hears that no pull-down took place, the cards stay
        canPullDown.clear();
        ((EmbedListFragment) fragment).updateListByPullDown(true, canPullDown::add);
        await(list, () -> !canPullDown.isEmpty());
        // A failed pull-down reports false, and the 10 cards already shown stay in place.
        assertEquals(List.of(false), canPullDown);
        assertEquals(10, countContainers(list));
    }

    /** Twelve cards on scene 1001, in the two styles given by turns. */
    private void publish(int evenStyle, int oddStyle) {
        // Card i uses evenStyle for even i and oddStyle for odd i, slot "s"+i and card_busi_type
        // i; for example, publish(9999, 4242) gives six cards of each style.
        for (int i = 0; i < 12; i++) {
            backend.publishTemplates(1001, (JsonObject) JsonParser.parseString("{\"style\":" + (i % 2 == 0 ? evenStyle : oddStyle)
                    + ",\"slot\":\"s" + i + "\",\"sign\":\"allin\",\"attr\":{\"span_count\":1,\"bg_shadow\":0,\"card_busi_type\":" + i + "}}"));
        }
    }

    private static Fragment openList() {
        // commitNow attaches the fragment at once, so its view already exists when this method
        // returns.
        Fragment fragment = EmbedFragmentFactory.INSTANCE.newInstance(false, "template_list@1001_3");
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return fragment;
    }

    /** A card of a style no container is known for keeps an empty container of its own, after the next page and a pull-down too. */
    @Test
    public void cardsOfAKnownAndAnUnknownStyleEachShowTheirOwnCard() throws Exception {
        publish(9999, 4242);
        Fragment fragment = openList();
        RecyclerView list = fragment.getView().findViewById(R.id.mRecyclerView);
        // Here every visible child is counted, not only ContainerExample rows, because half of the
        // cards use the unknown style.
        await(list, () -> list.getChildCount() == 10);
        list.smoothScrollBy(0, 500);
        // Waits on the adapter's item count, since after the scroll not every item has to be laid
        // out as a child.
        await(list, () -> list.getAdapter().getItemCount() == 12);
        final List<Boolean> canPullDown = new CopyOnWriteArrayList<>();
        ((EmbedListFragment) fragment).updateListByPullDown(true, canPullDown::add);
        await(list, () -> !canPullDown.isEmpty());
        // Each row's container is its last child, and its class must match the card's container
        // id: ContainerExample for 9999 and EmptyContainer for anything else.
        for (int i = 0; i < list.getChildCount(); i++) {
            if (!(list.getChildAt(i) instanceof ViewGroup)) {
                continue; // the load-more footer
            }
            ViewGroup row = (ViewGroup) list.getChildAt(i);
            ContainerBase container = (ContainerBase) row.getChildAt(row.getChildCount() - 1);
            assertEquals(container.getTemplate().getContainerid() == 9999 ? ContainerExample.class : EmptyContainer.class,
                    container.getClass());
        }
    }

    /**
     * Each round sleeps 20 ms of real time for work on other threads, advances the main looper by
     * 100 ms, then measures and lays out the list at 1080x1920, because the list has no window to
     * lay it out. The loop gives up silently after 100 rounds, about 2 s of sleeping, and leaves
     * the assertion that follows to fail.
     */
    private static void await(RecyclerView list, BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 1080, 1920);
        }
    }

    /**
     * Counts only rows whose last child is a ContainerExample, so the load-more footer and
     * EmptyContainer rows are left out.
     */
    private static int countContainers(RecyclerView list) {
        int count = 0;
        for (int i = 0; i < list.getChildCount(); i++) {
            View child = list.getChildAt(i);
            if (child instanceof ViewGroup && ((ViewGroup) child).getChildCount() > 0
                    && ((ViewGroup) child).getChildAt(((ViewGroup) child).getChildCount() - 1) instanceof ContainerExample) {
                count++;
            }
        }
        return count;
    }
}
