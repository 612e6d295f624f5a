/*
 * Tests the two table screens reached from TopicsActivity. The cases cover header and data rows
 * for two- and three-column topics, which data each position loads, back navigation online and
 * offline, every cell fitting the screen width, and a row missing a column leaving the table
 * empty. The helpers click a real topics row, and cells reads the texts from the LinearLayout
 * inside each TableRow.
 */
package com.telrivio.telugu.currentaffairsengish;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class TablesTest {

    private Intent topicIntent(int position) {
        // A fresh TopicsActivity is built on every call; its row click gives the intent with the
        // title and position extras.
        TopicsActivity topics = Robolectric.buildActivity(TopicsActivity.class).setup().get();
        ListView list = topics.findViewById(R.id.listviewsample);
        shadowOf(list).performItemClick(position);
        return shadowOf(topics).getNextStartedActivity();
    }

    private Activity openTopic(int position) {
        Intent intent = topicIntent(position);
        // Mirrors TopicsActivity's two-column rule, so the test fails if a position goes to the
        // other screen.
        Class<? extends Activity> screen = position == 3 || (position >= 5 && position <= 8)
                ? EnglishTableActivity.class : EnglishTableThreeColumnsActivity.class;
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** The one LinearLayout that holds a table row's cells, with a divider view between each two. */
    private LinearLayout line(Activity activity, int row) {
        TableLayout table = activity.findViewById(R.id.maintable);
        // Row 0 is the header; data rows start at 1.
        return (LinearLayout) ((TableRow) table.getChildAt(row)).getChildAt(0);
    }

    /** The texts of one table row's cells, skipping the divider views between them. */
    private List<String> cells(Activity activity, int row) {
        LinearLayout line = line(activity, row);
        List<String> texts = new ArrayList<>();
        // Steps by two because cell texts sit at even indexes and dividers at odd ones. A
        // three-column row has 5 children, read at 0, 2 and 4.
        for (int i = 0; i < line.getChildCount(); i += 2) {
            texts.add(((TextView) line.getChildAt(i)).getText().toString());
        }
        return texts;
    }

    @Test
    public void twoColumnTopicShowsHeaderThenItsRows() {
        Activity activity = openTopic(3);
        assertEquals("Railway Zones", ((TextView) activity.findViewById(R.id.txtTableTitle)).getText().toString());
        assertEquals(List.of("Name of the Railway Zone", "Zonal Headquarter"), cells(activity, 0));
        assertEquals(List.of("Central Railway", "Mumbai CST"), cells(activity, 1));
        // Seven children means the header plus six data rows.
        assertEquals(7, ((TableLayout) activity.findViewById(R.id.maintable)).getChildCount());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.adViewTableScreen).getVisibility());
    }

    @Test
    public void threeColumnTopicShowsHeaderThenItsRows() {
        Activity activity = openTopic(10);
        assertEquals("Sessions of the Congress", ((TextView) activity.findViewById(R.id.txtTableTitle)).getText().toString());
        assertEquals(List.of("Year", "Residents", "Venue"), cells(activity, 0));
        assertEquals(List.of("1885", "W. C. Bonnerjee", "Bombay"), cells(activity, 1));
        assertEquals(7, ((TableLayout) activity.findViewById(R.id.maintable)).getChildCount());
    }

    @Test
    public void eachPositionLoadsTheFileUnderItsHeaders() {
        // Position 1 loads the planets and position 2 the blood groups, whatever their file names.
        assertEquals("Name of Planet ", cells(openTopic(1), 0).get(0));
        // Position 1's header text ends in a space, and the comparison is exact, not trimmed.
        assertEquals(List.of("Mercury", "Smallest planet; nearest the Sun", "57.9 million km"), cells(openTopic(1), 1));
        assertEquals("Blood Type", cells(openTopic(2), 0).get(0));
        assertEquals("O-", cells(openTopic(2), 1).get(0));
        // Position 6 is a two-column topic, so its header has two cells.
        assertEquals(List.of("Invention", "Inventor"), cells(openTopic(6), 0));
    }

    @Test
    public void backOpensTopicsOnlineAndOnlyClosesOffline() {
        Activity online = openTopic(5);
        online.onBackPressed();
        // Online, Back starts TopicsActivity and then finishes.
        assertEquals(TopicsActivity.class.getName(), shadowOf(online).getNextStartedActivity().getComponent().getClassName());
        assertTrue(online.isFinishing());

        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setDefaultNetworkActive(false);
        // The table still loads offline, with six children: a header and five rows. Only the
        // banner hides, and a toast asks for a connection.
        Activity offline = openTopic(0);
        assertEquals(View.GONE, offline.findViewById(R.id.adViewTableScreen).getVisibility());
        assertEquals("Connect internet", ShadowToast.getTextOfLatestToast());
        assertEquals(6, ((TableLayout) offline.findViewById(R.id.maintable)).getChildCount());
        offline.onBackPressed();
        // Offline, Back only finishes and starts nothing.
        assertNull(shadowOf(offline).getNextStartedActivity());
        assertTrue(offline.isFinishing());
    }

    /** Native graphics measures the cells' real text, as a device does. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void everyRowLiesWithinTheScreen() {
        // Position 3 checks the two-column screen and position 9 the three-column one.
        for (int position : new int[] {3, 9}) {
            Activity activity = openTopic(position);
            TableLayout table = activity.findViewById(R.id.maintable);
            int width = activity.getWindow().getDecorView().getWidth();
            for (int row = 0; row < table.getChildCount(); row++) {
                LinearLayout line = line(activity, row);
                for (int cell = 0; cell < line.getChildCount(); cell += 2) {
                    View view = line.getChildAt(cell);
                    int[] at = new int[2];
                    view.getLocationOnScreen(at);
                    // Each cell must start at x 0 or later, end within the decor view's width, and
                    // have a non-zero width. With native graphics, long texts that widen a row
                    // beyond the screen fail here.
                    assertTrue("row " + row + " cell " + cell, at[0] >= 0 && at[0] + view.getWidth() <= width && view.getWidth() > 0);
                }
            }
        }
    }

    @Test
    public void rowLackingAColumnShowsNoTable() throws Exception {
        for (Class<? extends Activity> screen : List.of(EnglishTableActivity.class, EnglishTableThreeColumnsActivity.class)) {
            // Built without setup, so onCreate never runs. Position 3 or 0 gives each screen a
            // real intent, and the layout is set by hand before the parser is called by
            // reflection.
            Activity activity = Robolectric.buildActivity(screen, topicIntent(screen == EnglishTableActivity.class ? 3 : 0)).get();
            activity.setContentView(R.layout.english_activity_table);
            Method parse = screen.getDeclaredMethod("parsingJsonData", String.class);
            parse.setAccessible(true);
            // The second row lacks col2. The test expects no rows at all, not just the first.
            parse.invoke(activity, "{\"Info\": [{\"col1\": \"a\", \"col2\": \"b\"}, {\"col1\": \"c\"}]}");
            assertEquals(0, ((TableLayout) activity.findViewById(R.id.maintable)).getChildCount());
        }
    }
}
