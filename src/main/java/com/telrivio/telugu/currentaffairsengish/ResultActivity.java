/*
 * Shows the score and time that a finished quiz passed in its extras, and lets the user reopen the
 * same questions in QuizActivity's review mode. onCreate reads the score, time, position, title
 * and parcelled question list, and the click handler sends them back with Flow set to "result".
 * The banner ad follows the activity's pause, resume and destroy callbacks.
 */
package com.telrivio.telugu.currentaffairsengish;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdView;

import java.util.ArrayList;

public class ResultActivity extends Activity implements View.OnClickListener {

    private Button btnShowResult;
    private int position = 0;
    private String title;
    private ArrayList<Question> quesList;
    private TextView textResult;
    private AdView mAdView;

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_result);

        //adMob code
        mAdView = findViewById(R.id.adViewResultScreen);
        mAdView.setVisibility(View.GONE);
        if (AppConstants.IsNetConnected(ResultActivity.this)) {
            mAdView.setVisibility(View.VISIBLE);
            mAdView.loadAd(AppConstants.adLoaded());
        } else {
            mAdView.setVisibility(View.GONE);
            Toast.makeText(ResultActivity.this, "Connect internet", Toast.LENGTH_LONG).show();
        }
        textResult = findViewById(R.id.textResult);
        // Expects the extras that QuizActivity.navigateResultScreen puts; a null bundle or a
        // missing DATA_LIST makes the reads below throw.
        final Bundle b = getIntent().getExtras();
        final int score = b.getInt("score");
        final String time = b.getString("time");
        position = b.getInt("position");
        title = b.getString("title");
        quesList = b.getParcelableArrayList("DATA_LIST");

        // For example, a score of 7 on 10 questions taken in 03:08 shows "Result : 7/10" above
        // "Time : 03:08".
        textResult.setText("Result : " + score + "/" + quesList.size() + "\n" + "Time : " + time);

        btnShowResult = findViewById(R.id.btnShowResult);
        btnShowResult.setOnClickListener(this);
        final TextView titleText = findViewById(R.id.titleText);
        titleText.setText(title);
    }

    @Override
    public void onClick(final View v) {

        // An inBackground value of false keeps QuizActivity's onResume from sending the user to
        // MCQSActivity. The list carries each question's picked option in WRONG, so the review can
        // colour it. finish() removes this screen from the back stack.
        if (v == btnShowResult) {
            final Intent intent = new Intent(this, QuizActivity.class);
            intent.putExtra("Flow", "result");
            intent.putExtra("inBackground", false);
            intent.putExtra("position", position);
            intent.putExtra("title", title);
            intent.putParcelableArrayListExtra("DATA_LIST", quesList);
            this.startActivity(intent);
            finish();
        }
    }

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

    /**
     * Called before the activity is destroyed
     */
    @Override
    public void onDestroy() {

        if (mAdView != null) {
            mAdView.destroy();
        }
        super.onDestroy();
    }

}
