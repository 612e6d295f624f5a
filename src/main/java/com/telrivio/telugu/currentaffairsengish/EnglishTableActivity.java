/*
 * Shows a two-column reference table read from a bundled JSON asset chosen by the position extra,
 * with a banner ad shown only when a network is connected. onCreate reads the title and position
 * extras and loads the asset text. It then parses the "Info" array into TableModel pairs and
 * builds a bold header row plus one row per pair inside maintable. Looking up the asset also sets
 * the two header labels, so it must run before addHeaders. Back navigation opens TopicsActivity
 * when online and otherwise just closes.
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

public class EnglishTableActivity extends Activity {
    private TableLayout tl;
    private TableRow tr;
    /**
     * header1 and header2 stay null until getFileNameByPosition sets them for a mapped position.
     */
    private String title, header1, header2;
    private TextView txtTitle;
    private AdView mAdView;
    /**
     * Chooses the asset and the column headers; only 3, 5, 6, 7 and 8 map to a file.
     */
    private int position;
    /**
     * Hold the cells of the row most recently built by addData; each pass of its loop overwrites
     * them.
     */
    private TextView companyTV, valueTV;

    /**
     * Filled by parsingJsonData in asset order and read by addData, which builds one table row per
     * entry.
     */
    final ArrayList<TableModel> tableModelArrayList = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.english_activity_table);
        mAdView = findViewById(R.id.adViewTableScreen);
        // Starts hidden and is shown only after the connectivity check passes.
        mAdView.setVisibility(View.GONE);
        if (AppConstants.IsNetConnected(this)) {
            mAdView.setVisibility(View.VISIBLE);
            mAdView.loadAd(AppConstants.adLoaded());
        } else {
            mAdView.setVisibility(View.GONE);
            Toast.makeText(this, "Connect internet", Toast.LENGTH_LONG).show();
        }
        // getExtras() must be non-null; a missing position key reads as 0, which maps to no asset
        // name.
        title = getIntent().getExtras().getString("title");
        position = getIntent().getExtras().getInt("position");
        txtTitle = findViewById(R.id.txtTableTitle);
        txtTitle.setText(title);
        // A null or empty result skips parsing, so the table gets no header and no rows.
        String jsonFileData = loadJSONFromAsset();
        if(!TextUtils.isEmpty(jsonFileData))
        parsingJsonData(jsonFileData);

    }

    //JSON File reader
    private String loadJSONFromAsset() {
        String json = null;
        try {
            // getFileNameByPosition runs here, so header1 and header2 are set as a side effect
            // before addHeaders needs them.
            InputStream is = getAssets().open(getFileNameByPosition());
            // available() is taken as the whole asset length; readFully then fills exactly that
            // many bytes or throws EOFException, which the IOException handler below catches.
            int size = is.available();
            byte[] buffer = new byte[size];
            new DataInputStream(is).readFully(buffer);
            is.close();
            // The asset bytes are decoded as UTF-8.
            json = new String(buffer, "UTF-8");
        } catch (IOException ex) {
            ex.printStackTrace();
            // Returning null makes onCreate skip parsing.
            return null;
        }
        return json;
    }

    /**
     * Maps position to an asset name and sets both header labels; for example, position 6 gives
     * cat6_inventions.json with the headers Invention and Inventor. Any other position returns an
     * empty name and leaves the headers untouched.
     */
    private String getFileNameByPosition() {
        String jsonFileName = "";
        if (position == 3) {
            header1 = "Name of the Railway Zone";
            header2 = "Zonal Headquarter";
            jsonFileName = "cat3_railwayzones.json";
        } else if (position == 5) {
            header1 = "Biggest/Highest/Largest";
            header2 = "Name";
            jsonFileName = "cat5_largestinindia.json";
        } else if (position == 6) {
            header1 = "Invention";
            header2 = "Inventor";
            jsonFileName = "cat6_inventions.json";
        } else if (position == 7) {
            header1 = "Role";
            header2 = "Name";
            jsonFileName = "cat7_first_male_incidents.json";
        } else if (position == 8) {
            header1 = "Nick Name";
            header2 = "Place";
            jsonFileName = "cat8_nicknamesofindiaplacess.json";
        }
        return jsonFileName;
    }

    private void parsingJsonData(String jsonFileData) {
        try {
            JSONObject mObjRoot = new JSONObject(jsonFileData);
            // A missing "Info" key throws JSONException, which skips building the header and the
            // rows.
            JSONArray mJsonArray = mObjRoot.getJSONArray("Info");
            if (mJsonArray != null) {
                for (int i = 0; i < mJsonArray.length(); i++) {
                    JSONObject mObjItem = mJsonArray.getJSONObject(i);
                    // Each element needs col1 and col2; a missing key throws and stops the loop,
                    // so no table is drawn even though earlier entries stay in the list.
                    TableModel tableModel = new TableModel(mObjItem.getString("col1"), mObjItem.getString("col2"));
                    tableModelArrayList.add(tableModel);
                }
            }
            // The table view is looked up only here, so addHeaders and addData must run after this
            // line.
            tl = findViewById(R.id.maintable);

            //For title row (Header)
            addHeaders();

            //For other rows (Below Header)
            addData();

        } catch (JSONException er) {
            er.printStackTrace();
        }
    }

    /**
     * This function add the headers to the table
     * **/
    public void addHeaders(){

        /** Create a TableRow dynamically **/
        tr = new TableRow(this);
        tr.setGravity(Gravity.CENTER_HORIZONTAL);
        tr.setLayoutParams(new TableRow.LayoutParams(TableRow.LayoutParams.FILL_PARENT, TableRow.LayoutParams.WRAP_CONTENT));

        LinearLayout my_ll = new LinearLayout(this);
        my_ll.setBackgroundResource(R.drawable.border);
        my_ll.setLayoutParams(new TableRow.LayoutParams(TableRow.LayoutParams.FILL_PARENT, TableRow.LayoutParams.WRAP_CONTENT));
        my_ll.setOrientation(LinearLayout.HORIZONTAL);
        // The weights split the row as 49.75 + 0.50 + 49.75 = 100, giving two equal columns with a
        // thin black divider between them.
        my_ll.setWeightSum(100f);

        /** Creating a TextView to add to the row **/
        TextView companyHeader = new TextView(this);
        companyHeader.setText(header1);
        companyHeader.setGravity(Gravity.CENTER);
        companyHeader.setTextColor(Color.BLACK);
        // A plain number passed to setTextSize is taken as scaled pixels.
        companyHeader.setTextSize(AppConstants.TABLE_HEADER_SIZE);
        companyHeader.setTypeface(Typeface.DEFAULT, Typeface.BOLD);
        companyHeader.setLayoutParams(new LinearLayout.LayoutParams(0, TableRow.LayoutParams.WRAP_CONTENT, 49.75f));
        // Padding values are raw pixels, not density-independent units.
        companyHeader.setPadding(20, 20, 20, 20);
        my_ll.addView(companyHeader);

        View v = new View(this);
        // TableRow.LayoutParams extends LinearLayout.LayoutParams, so the 0.50 weight still
        // applies inside the LinearLayout.
        v.setLayoutParams(new TableRow.LayoutParams(0, TableRow.LayoutParams.WRAP_CONTENT, 0.50f));
        v.setBackgroundColor(Color.BLACK);
        my_ll.addView(v);


        /** Creating another textview **/
        TextView valueHeader = new TextView(this);
        valueHeader.setText(header2);
        valueHeader.setGravity(Gravity.CENTER);
        valueHeader.setTextColor(Color.BLACK);
        valueHeader.setTextSize(AppConstants.TABLE_HEADER_SIZE);
        valueHeader.setLayoutParams(new TableRow.LayoutParams(0, TableRow.LayoutParams.WRAP_CONTENT, 49.75f));
        valueHeader.setPadding(20, 20, 20, 20);
        valueHeader.setTypeface(Typeface.DEFAULT, Typeface.BOLD);
        my_ll.addView(valueHeader);

        tr.addView(my_ll);

        /** Add the TableRow to the TableLayout**/
        tl.addView(tr, new TableLayout.LayoutParams(TableLayout.LayoutParams.FILL_PARENT, TableLayout.LayoutParams.WRAP_CONTENT));
    }



    /**
     * This function add the data to the table
     * **/
    public void addData(){
        // Builds one row per TableModel in list order; with an empty list only the header row
        // appears.
        for(int i =0; i < tableModelArrayList.size();i++){
            /** Create a TableRow dynamically **/
            tr = new TableRow(this);
            tr.setGravity(Gravity.CENTER_HORIZONTAL);
            tr.setLayoutParams(new TableRow.LayoutParams(TableRow.LayoutParams.FILL_PARENT, TableRow.LayoutParams.FILL_PARENT));

            LinearLayout my_ll2 = new LinearLayout(this);
            my_ll2.setBackgroundResource(R.drawable.border);
            my_ll2.setLayoutParams(new TableRow.LayoutParams(TableRow.LayoutParams.FILL_PARENT, TableRow.LayoutParams.WRAP_CONTENT));
            my_ll2.setOrientation(LinearLayout.HORIZONTAL);
            my_ll2.setGravity(Gravity.CENTER);
            my_ll2.setWeightSum(100f);

            /** Creating a TextView to add to the row **/
            companyTV = new TextView(this);
            companyTV.setGravity(Gravity.CENTER);
            companyTV.setText(tableModelArrayList.get(i).getCol1());
            companyTV.setTextColor(Color.BLACK);
            // Allows long text to wrap within its half-width column instead of being cut to one
            // line.
            companyTV.setSingleLine(false);
            companyTV.setTextSize(AppConstants.TABLE_TEXT_SIZE);
            companyTV.setTypeface(Typeface.DEFAULT, Typeface.NORMAL);
            companyTV.setLayoutParams(new LinearLayout.LayoutParams(0, TableRow.LayoutParams.WRAP_CONTENT, 49.75f));
            companyTV.setPadding(5, 5, 5, 5);
            my_ll2.addView(companyTV);

            View v = new View(this);
            v.setLayoutParams(new TableRow.LayoutParams(0, TableRow.LayoutParams.WRAP_CONTENT, 0.50f));
            v.setBackgroundColor(Color.BLACK);
            my_ll2.addView(v);

            /** Creating another textview **/
            valueTV = new TextView(this);
            // Unlike the first column, this cell sets no gravity, so its text keeps the TextView
            // default alignment.
            valueTV.setText(tableModelArrayList.get(i).getCol2());
            valueTV.setTextColor(Color.BLACK);
            valueTV.setSingleLine(false);
            valueTV.setTextSize(AppConstants.TABLE_TEXT_SIZE);
            valueTV.setLayoutParams(new LinearLayout.LayoutParams(0, TableRow.LayoutParams.WRAP_CONTENT, 49.75f));
            valueTV.setPadding(5, 5, 5, 5);
            valueTV.setTypeface(Typeface.DEFAULT, Typeface.NORMAL);
            my_ll2.addView(valueTV);

            tr.addView(my_ll2);

            /** Add the TableRow to the TableLayout**/
            tl.addView(tr, new TableLayout.LayoutParams(TableLayout.LayoutParams.FILL_PARENT, TableLayout.LayoutParams.FILL_PARENT));
        }
    }


    /**
     * The banner is paused here and resumed in onResume, each before the superclass call, so ad
     * activity follows the screen's visibility.
     */
    @Override
    public void onPause() {
        if (mAdView != null) {
            mAdView.pause();
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        if (mAdView != null) {
            mAdView.resume();
        }
        super.onResume();
    }

    @Override
    public void onDestroy() {
        // Releases the banner when the activity is destroyed.
        if (mAdView != null) {
            mAdView.destroy();
        }
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // Online, it starts TopicsActivity and then finishes; offline, it only finishes, returning
        // to whatever screen is below on the back stack.
        if (AppConstants.IsNetConnected(this)) {
            startActivity(new Intent(this, TopicsActivity.class));
            finish();
        } else {
            finish();
        }
    }
}
