/*
 * Lists the quiz-set titles from the quiz_sets array with ListViewAdapter and starts QuizActivity
 * for a tapped set. The intent carries the set's position, its title, a "Flow" of "list" and an
 * "inBackground" of false. QuizTest shows the title becoming the quiz heading and "result" being
 * the Flow used when reviewing.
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
 * Lists the quiz sets by level. A tap starts a timed quiz on the set at that position.
 */
public class MCQSActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.frag_sample);

        // The list is final because the click listener reads it. Every AppData gets its level text
        // and the same 0.
        final ArrayList<AppData> sets = new ArrayList<>();
        for (String level : getResources().getStringArray(R.array.quiz_sets)) {
            sets.add(new AppData(level, 0));
        }
        ListView list = findViewById(R.id.listviewsample);
        list.setAdapter(new ListViewAdapter(this, R.layout.item_list, sets));
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(MCQSActivity.this, QuizActivity.class);
                // The row position is passed on unchanged, so position 0 is the first quiz set, as
                // QuizTest's "Quiz Set 1" heading confirms.
                intent.putExtra("position", position);
                intent.putExtra("title", sets.get(position).getLevel());
                intent.putExtra("Flow", "list");
                intent.putExtra("inBackground", false);
                startActivity(intent);
            }
        });
    }
}
