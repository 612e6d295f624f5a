/*
 * Walks the launch path under Robolectric. The splash screen must start FirstScreenActivity on its
 * own, each home row must open its list screen, and each of those must show a known number of
 * rows: 12 months, 11 topics and 10 quiz sets.
 */
package com.telrivio.telugu.currentaffairsengish;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowApplication;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Test
    public void splashOpensHomeAndEachEntryOpensItsList() throws Exception {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Intent next = null;
        // Polls up to 100 times at 50 ms of real time, giving the splash about five seconds to
        // start the next screen. The loop stops at the first intent it sees.
        for (int i = 0; i < 100 && next == null; i++) {
            Thread.sleep(50);
            next = shadowOf(splash).getNextStartedActivity();
        }
        assertNotNull("splash opened nothing", next);
        assertEquals(FirstScreenActivity.class.getName(), next.getComponent().getClassName());

        FirstScreenActivity home = Robolectric.buildActivity(FirstScreenActivity.class, next).setup().get();
        ListView list = home.findViewById(R.id.listviewsample);
        Class<?>[] expected = {MainActivity.class, TopicsActivity.class, MCQSActivity.class};
        for (int i = 0; i < expected.length; i++) {
            // The same home activity is clicked on each pass. getNextStartedActivity consumes the
            // intent, so each click's intent is read only once.
            shadowOf(list).performItemClick(i);
            Intent opened = shadowOf(home).getNextStartedActivity();
            assertEquals(expected[i].getName(), opened.getComponent().getClassName());
            // asSubclass lets buildActivity accept the Class<?> from the array. The opened intent
            // is passed so each screen starts exactly as the home screen started it.
            ListView entries = Robolectric.buildActivity(expected[i].asSubclass(android.app.Activity.class), opened)
                    .setup().get().findViewById(R.id.listviewsample);
            // Row counts are read from each screen's adapter, so they follow the lengths of the
            // string arrays.
            assertEquals(new int[]{12, 11, 10}[i], entries.getAdapter().getCount());
        }
    }
}
