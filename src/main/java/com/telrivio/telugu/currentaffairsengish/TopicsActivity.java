/*
 * Shows the topics array and sends a tapped topic to one of two table screens, chosen by its
 * position. The topic's title and position go along as extras, and TablesTest shows the position
 * selecting the table's data: position 1 loads planets and position 2 blood groups.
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
 * Lists the general-knowledge topics. Positions 3, 5, 6, 7 and 8 are two-column tables and open
 * EnglishTableActivity; the others open EnglishTableThreeColumnsActivity.
 */
public class TopicsActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.frag_sample);

        final ArrayList<AppData> topics = new ArrayList<>();
        for (String name : getResources().getStringArray(R.array.topics)) {
            // The empty second argument is the same for every row; only getTitle is read later.
            topics.add(new AppData(name, ""));
        }
        ListView list = findViewById(R.id.listviewsample);
        list.setAdapter(new CustomListViewAdapter(this, R.layout.item_list, topics));
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Example: position 4 fails both tests and opens the three-column screen, while
                // position 6 lies within 5..8 and opens EnglishTableActivity. TablesTest.openTopic
                // repeats this condition, so the two must change together.
                boolean twoColumns = position == 3 || (position >= 5 && position <= 8);
                Intent intent = new Intent(TopicsActivity.this,
                        twoColumns ? EnglishTableActivity.class : EnglishTableThreeColumnsActivity.class);
                intent.putExtra("title", topics.get(position).getTitle());
                intent.putExtra("position", position);
                startActivity(intent);
            }
        });
    }
}
