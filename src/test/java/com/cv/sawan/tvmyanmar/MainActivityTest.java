/*
 * Starts MainActivity through Robolectric for each test and checks it from outside. tap() clicks a
 * grid position and returns the intent that click started, and logs() gathers the messages for one
 * log tag. The ad stubs' log lines then show which ad calls were made and in what order.
 */
package com.cv.sawan.tvmyanmar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.GridView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;

/** Starts MainActivity under Robolectric as a launcher does and runs each of its jobs. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private ActivityController<MainActivity> controller;
    private MainActivity activity;
    private GridView grid;

    @Before
    public void start() {
        // The counter is static and survives from one activity to the next, so without this reset
        // the taps of earlier tests would shift which tap shows an ad.
        MainActivity.INTERSTITIAL_TRACKER = 0;
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        grid = activity.findViewById(R.id.gvGridView1);
    }

    private Intent tap(int position) {
        grid.performItemClick(null, position, position);
        // getNextStartedActivity also removes the intent it returns, so a later tap cannot read
        // this tap's start again.
        return shadowOf(activity).getNextStartedActivity();
    }

    private List<String> logs(String tag) {
        List<String> messages = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            messages.add(item.msg);
        }
        return messages;
    }

    @Test
    public void homeScreenShowsBannerAndSeventeenTiles() {
        assertTrue(logs("AdView").contains("Banner loaded"));
        CustomGridViewAdapter adapter = (CustomGridViewAdapter) grid.getAdapter();
        assertEquals(17, adapter.getCount());
        assertEquals("MRTV", adapter.getItem(0).getTitle());
        assertEquals("Buddha", adapter.getItem(16).getTitle());
        for (int i = 0; i < adapter.getCount(); i++) {
            assertNotNull(adapter.getItem(i).getImage());
        }
        TextView label = adapter.getView(3, null, grid).findViewById(R.id.item_text);
        assertEquals("5 Plus", label.getText().toString());
    }

    @Test
    public void tapOpensThatChannelsPage() {
        Intent first = tap(0);
        assertEquals(Intent.ACTION_VIEW, first.getAction());
        assertEquals("http://www.myanmartvchannel.com/mrtv.html", first.getDataString());
        assertEquals("http://www.myanmartvchannel.com/buddha.html", tap(16).getDataString());
    }

    @Test
    public void everyThirdTapShowsAnInterstitialWhenLoaded() {
        // Runs the Runnable that the stub's loadAd posted during setup, so the first interstitial
        // counts as loaded before any tap.
        shadowOf(Looper.getMainLooper()).idle();
        tap(0);
        tap(1);
        assertEquals(1, logs("InterstitialAd").size());
        tap(2);
        // The stub calls onAdClosed inside show(), so the next request is logged within the same
        // third tap, right after the ad is shown.
        assertEquals(List.of("Interstitial requested", "Interstitial shown", "Interstitial requested"),
                logs("InterstitialAd"));

        tap(3);
        tap(4);
        Intent sixth = tap(5);
        assertEquals("http://www.myanmartvchannel.com/channel9.html", sixth.getDataString());
        // The main looper was not idled after the third tap, so the new ad is still unloaded. The
        // sixth tap logs this and opens the page without making a new request.
        assertTrue(logs("MainActivity").contains("The interstitial wasn't loaded yet."));
        assertEquals(3, logs("InterstitialAd").size());
    }

    @Test
    public void counterResetsNearIntegerLimit() {
        // Sets the counter 101 below Integer.MAX_VALUE. After one tap the counter must read
        // exactly 0, so the activity has to wrap it back before it can overflow.
        MainActivity.INTERSTITIAL_TRACKER = Integer.MAX_VALUE - 101;
        tap(0);
        assertEquals(0, MainActivity.INTERSTITIAL_TRACKER);
    }

    @Test
    public void bannerFollowsActivityLifecycle() {
        controller.pause().resume().pause().stop().destroy();
        // setup() already resumed once, so the banner log opens with loaded then resumed. Each
        // later pause, resume and destroy adds one line, and stop adds none.
        assertEquals(List.of("Banner loaded", "Banner resumed", "Banner paused", "Banner resumed",
                "Banner paused", "Banner destroyed"), logs("AdView"));
    }
}
