/*
 * Shows one three-column reference table, chosen by a topic position passed in the launching
 * intent, with a banner ad above it when the device is online. onCreate reads the title and
 * position, then loadJSONFromAsset asks getFileNameByPosition for the asset name; that call also
 * sets the three header fields as a side effect. The asset text is parsed into TableModel rows,
 * and then addHeaders and addData build the table views in code, one bordered row per entry. The
 * ad view is paused, resumed and destroyed along with the activity, and going back reopens the
 * topics screen only when a network is available.
 */
package com.telrivio.telugu.currentaffairsengish;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdView;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class EnglishTableThreeColumnsActivity extends Activity {


    /**
     * Banner ad: it is shown and loaded only when the network check in onCreate passes, and the
     * lifecycle overrides below drive it.
     */
    private AdView mAdView;

    private String title;
    /**
     * Topic index read from the intent; getFileNameByPosition maps it to an asset file and a set
     * of headers.
     */
    private int position;
    private TextView txtTitle;
    private TableLayout tl;
    /**
     * Reused for every row built: addHeaders and each pass of addData overwrite it, so afterwards
     * it refers only to the last row added.
     */
    private TableRow tr;

    /**
     * Filled once by parsingJsonData in the order of the file's entries; addData turns each entry
     * into one table row.
     */
    private final ArrayList<TableModel> tableModelArrayList = new ArrayList<>();

    /**
     * Set only by getFileNameByPosition, so they stay null until loadJSONFromAsset has run;
     * addHeaders reads them.
     */
    private String header1, header2, header3;

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.english_activity_table);

        mAdView = findViewById(R.id.adViewTableScreen);
        // Hidden first so the banner takes no space unless the network check below passes.
        mAdView.setVisibility(View.GONE);

        if (AppConstants.IsNetConnected(this)) {
            mAdView.setVisibility(View.VISIBLE);
            mAdView.loadAd(AppConstants.adLoaded());
        } else {
            mAdView.setVisibility(View.GONE);
            Toast.makeText(EnglishTableThreeColumnsActivity.this, "Connect internet", Toast.LENGTH_LONG).show();
        }

        // If the extras lack "position", getInt returns 0 and the position 0 table is shown.
        title = getIntent().getExtras().getString("title");
        position = getIntent().getExtras().getInt("position");

        txtTitle = findViewById(R.id.txtTableTitle);
        txtTitle.setText(title);

        // Must run before parsingJsonData: it resolves the asset name and fills the header fields
        // that addHeaders later reads.
        String jsonStr = loadJSONFromAsset();

        // A failed read returns null, which TextUtils.isEmpty treats as empty, so no table rows
        // are built and only the title shows.
        if (!TextUtils.isEmpty(jsonStr)) parsingJsonData(jsonStr);

    }

    /**
     * Returns the whole asset for the current position as a UTF-8 string, or null when opening or
     * reading throws an IOException.
     */
    private String loadJSONFromAsset() {
        String json = null;
        try {
            InputStream is = getAssets().open(getFileNameByPosition(position));
            // The buffer is sized from available() and filled by readFully().
            int size = is.available();
            byte[] buffer = new byte[size];
            new DataInputStream(is).readFully(buffer);
            is.close();
            json = new String(buffer, "UTF-8");
        } catch (IOException ex) {
            ex.printStackTrace();
            return null;
        }
        return json;
    }

    // Sets the column headers for the given topic and returns its asset file name
    private String getFileNameByPosition(int pos) {
        // Only positions 0, 1, 2, 4, 9 and 10 are mapped; any other position returns this empty
        // name and leaves the headers as they were, which is null on the first call.
        String fileName = "";

        if (pos == 0) {
            header1 = "Nutrient";
            header2 = "Function";
            header3 = "Sources";

            fileName = "cat0_vitamins.json";
        } else if (pos == 1) {
            header1 = "Name of Planet ";
            header2 = "Importance";
            header3 = "Average Distance from Sun";

            // Position 1 reads the cat2 file and position 2 reads the cat1 file, so here the
            // number in the file name does not match the position.
            fileName = "cat2_planets.json";
        } else if (pos == 2) {
            header1 = "Blood Type";
            header2 = "Donate Blood To";
            header3 = "Receive Blood From";

            fileName = "cat1_bloodgroups.json";
        } else if (pos == 4) {
            header1 = "Names of Indian Leaders";
            header2 = "Titles or Positions Hold";
            header3 = "Names of Cremation Ground / Memorial Names";

            fileName = "cat4_famous_persons_titles_tombs.json";
        } else if (pos == 9) {
            // The embedded newline splits this header over two lines in the first column.
            header1 = "Name/\nLength (km)";
            header2 = "Origin From";
            header3 = "Fall into";

            fileName = "cat9_riversinindia.json";
        } else if (pos == 10) {
            header1 = "Year";
            header2 = "Residents";
            header3 = "Venue";

            fileName = "cat10_important_sessions_congress.json";
        }

        return fileName;
    }


    /**
     * Expects a top-level object whose "Info" array holds objects with string fields col1, col2
     * and col3; for example {"Info":[{"col1":"A","col2":"B","col3":"C"}]} gives one row reading A,
     * B, C.
     */
    private void parsingJsonData(String json) {
        try {
            JSONObject jobj = new JSONObject(json);

            JSONArray jsonArray = jobj.getJSONArray("Info");
            if (jsonArray != null) {
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject json_data = jsonArray.getJSONObject(i);

                    // getString throws JSONException when a key is missing; control then jumps to
                    // the catch below and no rows are drawn at all, not even for entries already
                    // read.
                    tableModelArrayList.add(new TableModel(json_data.getString("col1"),
                            json_data.getString("col2"), json_data.getString("col3")));
                }
            }
            // tl must be found before addHeaders and addData, because both add rows to it; the
            // headers go in first so they form the top row.
            tl = findViewById(R.id.maintable);
            addHeaders();
            addData();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds the bold header row: one TableRow holding a bordered horizontal LinearLayout, which
     * holds the three header texts separated by thin black dividers.
     */
    public void addHeaders() {
        tr = new TableRow(this);
        tr.setGravity(Gravity.CENTER_HORIZONTAL);
        tr.setLayoutParams(new TableRow.LayoutParams(TableRow.LayoutParams.MATCH_PARENT,
                TableRow.LayoutParams.WRAP_CONTENT));

        LinearLayout ll = new LinearLayout(this);
        ll.setBackgroundResource(R.drawable.border);
        ll.setLayoutParams(new TableRow.LayoutParams(TableRow.LayoutParams.MATCH_PARENT,
                TableRow.LayoutParams.WRAP_CONTENT));
        ll.setOrientation(LinearLayout.HORIZONTAL);
        // Weights sum to 100: three text columns at 33 and two dividers at 0.5, so 33 + 0.5 + 33 +
        // 0.5 + 33 = 100 and each column takes 33% of the width.
        ll.setWeightSum(100);

        TextView tv1 = new TextView(this);
        tv1.setText(header1);
        tv1.setGravity(Gravity.CENTER);
        tv1.setTextColor(Color.BLACK);
        tv1.setTextSize(AppConstants.TABLE_HEADER_SIZE);
        tv1.setTypeface(Typeface.DEFAULT, Typeface.BOLD);
        tv1.setLayoutParams(new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 33f));
        tv1.setPadding(20, 20, 20, 20);
        ll.addView(tv1);

        //add vertical line here
        View vl1 = new View(this);
        // A plain View with only a black background and a 0.5 weight serves as the vertical rule
        // between columns.
        vl1.setLayoutParams(new TableRow.LayoutParams(0, TableRow.LayoutParams.WRAP_CONTENT, 0.5f));
        vl1.setBackgroundColor(Color.BLACK);
        ll.addView(vl1);


        TextView tv2 = new TextView(this);
        tv2.setText(header2);
        tv2.setTextSize(AppConstants.TABLE_HEADER_SIZE);
        tv2.setGravity(Gravity.CENTER);
        tv2.setTextColor(Color.BLACK);
        // TableRow.LayoutParams extends LinearLayout.LayoutParams, so the 33 weight still applies
        // inside the LinearLayout.
        tv2.setLayoutParams(new TableRow.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 33f));
        tv2.setPadding(20, 20, 20, 20);
        tv2.setTypeface(Typeface.DEFAULT, Typeface.BOLD);
        ll.addView(tv2);

        //add vertical line here
        View vl2 = new View(this);
        vl2.setLayoutParams(new TableRow.LayoutParams(0, TableRow.LayoutParams.WRAP_CONTENT, 0.5f));
        vl2.setBackgroundColor(Color.BLACK);
        ll.addView(vl2);

        TextView tv3 = new TextView(this);
        tv3.setText(header3);
        tv3.setTextSize(AppConstants.TABLE_HEADER_SIZE);
        tv3.setGravity(Gravity.CENTER);
        tv3.setTextColor(Color.BLACK);
        tv3.setLayoutParams(new TableRow.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 33f));
        tv3.setPadding(20, 20, 20, 20);
        tv3.setTypeface(Typeface.DEFAULT, Typeface.BOLD);
        ll.addView(tv3);
        tr.addView(ll);
        tl.addView(tr, new TableLayout.LayoutParams(TableRow.LayoutParams.MATCH_PARENT,
                TableRow.LayoutParams.WRAP_CONTENT));
    }

    /**
     * Adds one row per parsed entry in list order, using the same 33/0.5/33/0.5/33 weights as the
     * header so the columns line up; with an empty list only the header row remains.
     */
    public void addData() {
        for (int i = 0; i < tableModelArrayList.size(); i++) {
            tr = new TableRow(this);
            tr.setGravity(Gravity.CENTER_HORIZONTAL);
            tr.setLayoutParams(new TableRow.LayoutParams(TableRow.LayoutParams.MATCH_PARENT,
                    TableRow.LayoutParams.MATCH_PARENT));
            LinearLayout ll1 = new LinearLayout(this);
            ll1.setBackgroundResource(R.drawable.border);
            ll1.setLayoutParams(new TableRow.LayoutParams(TableRow.LayoutParams.MATCH_PARENT,
                    TableRow.LayoutParams.WRAP_CONTENT));
            ll1.setOrientation(LinearLayout.HORIZONTAL);
            ll1.setGravity(Gravity.CENTER);
            ll1.setWeightSum(100);
            TextView tv1 = new TextView(this);
            tv1.setText(tableModelArrayList.get(i).getCol1());
            tv1.setGravity(Gravity.CENTER);
            tv1.setTextSize(AppConstants.TABLE_TEXT_SIZE);
            tv1.setTextColor(Color.BLACK);
            tv1.setLayoutParams(new LinearLayout.LayoutParams(0,
                    LinearLayout.LayoutParams.WRAP_CONTENT, 33f));
            // Data cells use 5 px padding and TABLE_TEXT_SIZE, where the header cells use 20 px
            // and TABLE_HEADER_SIZE.
            tv1.setPadding(5, 5, 5, 5);
            ll1.addView(tv1);

            //add vertical line here
            View vl1 = new View(this);
            vl1.setLayoutParams(new TableRow.LayoutParams(0,
                    TableRow.LayoutParams.WRAP_CONTENT, 0.5f));
            vl1.setBackgroundColor(Color.BLACK);
            ll1.addView(vl1);


            TextView tv2 = new TextView(this);
            tv2.setText(tableModelArrayList.get(i).getCol2());
            tv2.setGravity(Gravity.CENTER);
            tv2.setTextSize(AppConstants.TABLE_TEXT_SIZE);
            tv2.setTextColor(Color.BLACK);
            tv2.setLayoutParams(new TableRow.LayoutParams(0,
                    LinearLayout.LayoutParams.WRAP_CONTENT, 33f));
            tv2.setPadding(5, 5, 5, 5);
            ll1.addView(tv2);

            //add vertical line here
            View vl2 = new View(this);
            vl2.setLayoutParams(new TableRow.LayoutParams(0,
                    TableRow.LayoutParams.WRAP_CONTENT, 0.5f));
            vl2.setBackgroundColor(Color.BLACK);
            ll1.addView(vl2);


            TextView tv3 = new TextView(this);
            tv3.setText(tableModelArrayList.get(i).getCol3());
            tv3.setGravity(Gravity.CENTER);
            tv3.setTextSize(AppConstants.TABLE_TEXT_SIZE);
            tv3.setTextColor(Color.BLACK);
            tv3.setLayoutParams(new TableRow.LayoutParams(0,
                    LinearLayout.LayoutParams.WRAP_CONTENT, 33f));
            tv3.setPadding(5, 5, 5, 5);
            ll1.addView(tv3);

            //add to table row
            tr.addView(ll1);
            tl.addView(tr, new TableLayout.LayoutParams(TableRow.LayoutParams.MATCH_PARENT,
                    TableRow.LayoutParams.MATCH_PARENT));
        }
    }

    @Override
    public void onPause() {
        // Forwards the pause to the ad view before the activity itself pauses.
        if (mAdView != null) {
            mAdView.pause();
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        // Resumes the ad view together with the activity.
        if (mAdView != null) {
            mAdView.resume();
        }
        super.onResume();
    }

    @Override
    public void onDestroy() {
        // Releases the ad view before the activity is destroyed.
        if (mAdView != null) {
            mAdView.destroy();
        }
        super.onDestroy();
    }

    /**
     * Does not call super: when online it opens TopicsActivity and closes this screen; otherwise
     * it only finishes, which returns to whatever activity lies below.
     */
    @Override
    public void onBackPressed() {
        if (AppConstants.IsNetConnected(this)) {
            startActivity(new Intent(this, TopicsActivity.class));
            finish();
        } else {
            finish();
        }

    }
}
