/*
 * Builds the home screen by reading the home_items string array into DataModel rows and showing
 * them through CustomListViewAdapter22 in the shared list layout. A tapped row's position picks
 * the next screen. No extras are passed, so each target screen loads its own list.
 */
package com.telrivio.telugu.currentaffairsengish;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import java.util.ArrayList;

/**
 * The home screen. Row 0 opens the current affairs months, row 1 the general-knowledge topics and
 * row 2 the quiz sets.
 */
public class FirstScreenActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.frag_sample);

        // Rows are added in array order, so a row's position is its index in home_items, and the
        // click mapping below depends on that order.
        ArrayList<DataModel> items = new ArrayList<>();
        for (String name : getResources().getStringArray(R.array.home_items)) {
            items.add(new DataModel(name));
        }
        ListView list = findViewById(R.id.listviewsample);
        list.setAdapter(new CustomListViewAdapter22(this, R.layout.item_list, items));
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Any position past 1 reaches the else branch, so a fourth string in home_items
                // would also open MCQSActivity.
                if (position == 0) {
                    startActivity(new Intent(FirstScreenActivity.this, MainActivity.class));
                } else if (position == 1) {
                    startActivity(new Intent(FirstScreenActivity.this, TopicsActivity.class));
                } else {
                    startActivity(new Intent(FirstScreenActivity.this, MCQSActivity.class));
                }
            }
        });
    }
}
