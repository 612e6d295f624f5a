/*
 * Tests the month details screen reached from MainActivity. The cases cover tabs built only from
 * non-empty categories, numbered row titles split under a heading, back navigation, the menu's
 * store and share intents, offline behaviour, and month data lacking a category. The helpers get
 * the intent by clicking the real months list, so MainActivity's extras are covered too.
 */
package com.telrivio.telugu.currentaffairsengish;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Method;

@RunWith(RobolectricTestRunner.class)
public class CurrentAffairsTest {

    /**
     * Builds a fresh MainActivity on every call and returns the intent its row click started, so
     * openMonth gets the same extras a user's tap would give.
     */
    private Intent monthIntent(int position) {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ListView months = main.findViewById(R.id.listviewsample);
        shadowOf(months).performItemClick(position);
        return shadowOf(main).getNextStartedActivity();
    }

    /**
     * Idling the main looper after setup runs whatever the screen posted there before the test
     * reads tabs and rows.
     */
    private FullDetailsWithCategoriesActivity openMonth(int position) {
        FullDetailsWithCategoriesActivity activity = Robolectric
                .buildActivity(FullDetailsWithCategoriesActivity.class, monthIntent(position)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /**
     * Takes the first listviewsample match inside the pager's view tree. It builds a row view
     * straight from the adapter rather than reading a laid-out child, so any row index can be
     * checked.
     */
    private String rowTitle(FullDetailsWithCategoriesActivity activity, int row) {
        ListView list = ((ViewPager) activity.findViewById(R.id.viewpager)).findViewById(R.id.listviewsample);
        View item = list.getAdapter().getView(row, null, list);
        // item_label1 holds the numbered title, for example "1 . 103rd Constitutional Amendment"
        // for row 0 of January's first tab.
        return ((TextView) item.findViewById(R.id.item_label1)).getText().toString();
    }

    @Test
    public void monthShowsItsCategoriesAsTabsAndBackReturnsToMonths() {
        // Position 0 must carry the first month's label as the "title" extra.
        Intent intent = monthIntent(0);
        assertEquals(FullDetailsWithCategoriesActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("January 2019", intent.getStringExtra("title"));

        FullDetailsWithCategoriesActivity activity = openMonth(0);
        assertEquals("January 2019", activity.getSupportActionBar().getTitle());
        TabLayout tabs = activity.findViewById(R.id.tabs);
        // National, States, Awards and Sports hold items; the other ten categories are empty.
        String[] expected = {"National", "States", "Awards", "Sports"};
        // The tab count equals the number of categories with items, so it is four here.
        assertEquals(expected.length, tabs.getTabCount());
        for (int i = 0; i < expected.length; i++) {
            assertEquals(expected[i], tabs.getTabAt(i).getText());
        }
        // The "1 . " prefix is the row index plus one; February's row 1 below reads "2 . ".
        assertEquals("1 . 103rd Constitutional Amendment", rowTitle(activity, 0));
        // With the default connected network, the banner view shows and txtthanks is hidden. The
        // offline test checks the reverse.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.firstscreenlistAdView777777).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.txtthanks).getVisibility());

        // Back does more than finish: it also starts MainActivity with the month title as an
        // extra.
        activity.onBackPressed();
        Intent back = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), back.getComponent().getClassName());
        assertEquals("January 2019", back.getStringExtra("title"));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void emptyCategoriesAreSkippedSoATabIsNotACategory() {
        // February has no international items, so its first tab is National, and States never
        // shows.
        FullDetailsWithCategoriesActivity activity = openMonth(1);
        TabLayout tabs = activity.findViewById(R.id.tabs);
        // Only non-empty categories get tabs, so a tab index is not a category index: tab 1 is
        // Economy here, not States.
        assertEquals(2, tabs.getTabCount());
        assertEquals("National", tabs.getTabAt(0).getText());
        assertEquals("Economy", tabs.getTabAt(1).getText());
        assertEquals("2 . Vande Bharat Express", rowTitle(activity, 1));
    }

    @Test
    public void headingTitleIsSplitAboveTheNumberedItem() {
        // March's first tab is International, whose item is titled "Kazakhstan::Capital renamed".
        FullDetailsWithCategoriesActivity activity = openMonth(2);
        // A "::" in a title splits it: the part before it becomes a heading, then a blank line,
        // then the numbered rest.
        assertEquals("Kazakhstan\n\n1 . Capital renamed", rowTitle(activity, 0));
    }

    @Test
    public void fileLackingACategoryShowsNoTabs() throws Exception {
        // The activity is built without setup, so onCreate never runs. The layout is set by hand
        // and the private parser is called by reflection with a month holding only
        // "international".
        ActivityController<FullDetailsWithCategoriesActivity> controller =
                Robolectric.buildActivity(FullDetailsWithCategoriesActivity.class, monthIntent(0));
        FullDetailsWithCategoriesActivity activity = controller.get();
        activity.setContentView(R.layout.activity_full_details_with_categories);
        Method parse = FullDetailsWithCategoriesActivity.class.getDeclaredMethod("parsingJsonData", String.class);
        parse.setAccessible(true);
        parse.invoke(activity, "{\"january\": {\"international\": [{\"title\": \"t\", \"desc\": \"d\"}]}}");
        // With categories missing from the JSON, the test expects no pager adapter and no tabs at
        // all, rather than a partial set.
        assertNull(((ViewPager) activity.findViewById(R.id.viewpager)).getAdapter());
        assertEquals(0, ((TabLayout) activity.findViewById(R.id.tabs)).getTabCount());
    }

    @Test
    public void menuStartsMoreAppsRateAndShare() {
        FullDetailsWithCategoriesActivity activity = openMonth(0);
        // Each menu action's URL is built from the package name, so the test reads it from the
        // activity.
        String pkg = activity.getPackageName();

        activity.onOptionsItemSelected(new RoboMenuItem(R.id.action_moreapps));
        // More apps must open a play.google.com link; only the host is checked.
        assertEquals("play.google.com", shadowOf(activity).getNextStartedActivity().getData().getHost());

        activity.onOptionsItemSelected(new RoboMenuItem(R.id.action_share));
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        // Share goes through a chooser. The inner ACTION_SEND intent sits under EXTRA_INTENT, and
        // its text must hold the store details link.
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("details?id=" + pkg));

        activity.onOptionsItemSelected(new RoboMenuItem(R.id.action_rate));
        assertEquals(Uri.parse("market://details?id=" + pkg), shadowOf(activity).getNextStartedActivity().getData());

        // With no store app for market://, Rate falls back to the web page.
        shadowOf(activity.getApplication()).checkActivities(true);
        Intent web = new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + pkg));
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "browser";
        browser.activityInfo.name = "Browser";
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(web, browser);
        activity.onOptionsItemSelected(new RoboMenuItem(R.id.action_rate));
        assertEquals(web.getData(), shadowOf(activity).getNextStartedActivity().getData());
    }

    @Test
    public void offlineHidesTheBannerAndAsksToConnect() {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // The default network is marked inactive before the screen is created, so its connectivity
        // check sees no network.
        shadowOf(cm).setDefaultNetworkActive(false);
        FullDetailsWithCategoriesActivity activity = openMonth(0);
        assertEquals(View.GONE, activity.findViewById(R.id.firstscreenlistAdView777777).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.txtthanks).getVisibility());
        // The "Connect internet" toast must be the latest shown.
        assertEquals("Connect internet", ShadowToast.getTextOfLatestToast());
    }
}
