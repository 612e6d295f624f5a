/*
 * Shows the months array as DataModel rows and opens FullDetailsWithCategoriesActivity for a
 * tapped month. The intent carries the row position and the month text. CurrentAffairsTest shows
 * position 0 arriving with the title "January 2019" and the details screen using it as its action
 * bar title.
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
 * Lists the twelve months in the order FullDetailsWithCategoriesActivity maps its asset files.
 * A tap passes the row's position as "clickPposition" and its month as "title".
 */
public class MainActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.frag_sample);

        // The list is final so the listener can look up the tapped row's name. A row's index
        // equals its index in the months array, so the position and title sent together always
        // come from the same array entry.
        final ArrayList<DataModel> months = new ArrayList<>();
        for (String name : getResources().getStringArray(R.array.months)) {
            months.add(new DataModel(name));
        }
        ListView list = findViewById(R.id.listviewsample);
        list.setAdapter(new CustomListViewAdapter22(this, R.layout.item_list, months));
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(MainActivity.this, FullDetailsWithCategoriesActivity.class);
                // The key is spelled "clickPposition" exactly, and a reader must use the same
                // spelling.
                intent.putExtra("clickPposition", position);
                intent.putExtra("title", months.get(position).getName());
                startActivity(intent);
            }
        });
    }
}
