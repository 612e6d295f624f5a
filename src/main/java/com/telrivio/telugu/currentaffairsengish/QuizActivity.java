/*
 * Runs a timed multiple-choice quiz and, in a second mode, replays a finished quiz with the
 * correct and picked answers coloured. onCreate picks the mode from the "Flow" extra: "result"
 * takes the question list from the Intent, while any other value loads a JSON asset chosen by
 * "position", parses it into quesList and starts a ten-minute countdown. setQuestionView shows
 * quesList entry qid and then advances qid, so the Next button records the pick for entry qid - 1
 * and moves on until the list is used up. navigateResultScreen then opens ResultActivity with
 * score, time and the annotated list, or in review mode returns to MCQSActivity. The static
 * inBackground flag sends the user back to MCQSActivity if they leave the app mid-quiz.
 */
package com.telrivio.telugu.currentaffairsengish;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;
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

public class QuizActivity extends Activity {
    /**
     * Full countdown length, set by setTimer; used together with millisLeft to work out the time
     * taken.
     */
    private long totalTimeCountInMilliseconds;

    private TextView tvQuestionsCount;
    /**
     * Below this many milliseconds left, each tick toggles the timer view's visibility so it
     * blinks.
     */
    private long timeBlinkInMilliseconds;
    private TextView textViewShowTime;
    /**
     * Milliseconds left at the last tick; it stays 0 in review mode because no timer is started
     * there, which keeps onResume from starting one.
     */
    private long millisLeft;
    /**
     * Flipped on each tick in the blink window to alternate the timer between visible and
     * invisible.
     */
    private boolean blink;

    Question currentQ;

    TextView txtQuestion;
    RadioButton rda, rdb, rdc, rdd;
    Button butNext;

    ArrayList<Question> quesList = new ArrayList<Question>();
    int score = 0;
    /**
     * Index of the next question to show, not of the one on screen: setQuestionView increments it
     * after displaying quesList.get(qid).
     */
    int qid = 0;
    RadioGroup grp;
    /**
     * While true, the radio group listener treats a change as a real pick and locks the other
     * options; while false, it treats the change as the clearing done when a new question loads.
     */
    boolean isCheckFlag = true;
    TextView titleText;
    private int position = 0;
    private String title;
    private String flowStr = "";
    /**
     * Static, so every instance shares it; it is set by onUserLeaveHint or by the launching
     * Intent, and onResume reads it.
     */
    private static boolean inBackground;
    private AdView mAdView;

    private CountDownTimer countDownTimer;

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_quiz);
        //adMob code
        mAdView = findViewById(R.id.adViewQuizScreen);
        mAdView.setVisibility(View.GONE);
        // An ad is requested only when a connection is reported; otherwise the view stays hidden.
        if (AppConstants.IsNetConnected(QuizActivity.this)) {
            mAdView.setVisibility(View.VISIBLE);
            mAdView.loadAd(AppConstants.adLoaded());
        } else {
            mAdView.setVisibility(View.GONE);
            Toast.makeText(QuizActivity.this, "Connect internet", Toast.LENGTH_LONG).show();
        }
        titleText = findViewById(R.id.titleText);
        tvQuestionsCount = findViewById(R.id.tvQuestionsCount);
        textViewShowTime = findViewById(R.id.tvTimeCount);
        // getExtras() must not be null here; ResultActivity, for example, supplies position,
        // title, Flow and inBackground.
        position = getIntent().getExtras().getInt("position");
        title = getIntent().getExtras().getString("title");
        flowStr = getIntent().getExtras().getString("Flow");
        inBackground = getIntent().getExtras().getBoolean("inBackground");
        titleText.setText(title);

        // A missing, empty or unknown Flow behaves like "list": the asset questions are loaded and
        // the timer is shown. Only "result" reuses a parcelled list and hides the timer.
        if (flowStr != null && flowStr.length() > 0) {
            if (flowStr.equals("list")) {
                textViewShowTime.setVisibility(View.VISIBLE);
                final String jsonData = loadJSONFromAsset();
                if (!TextUtils.isEmpty(jsonData)) {
                    parsingJsonData(jsonData);
                }
            } else if (flowStr.equals("result")) {
                textViewShowTime.setVisibility(View.INVISIBLE);
                quesList = getIntent().getExtras().getParcelableArrayList("DATA_LIST");
            } else {
                textViewShowTime.setVisibility(View.VISIBLE);
                final String jsonData = loadJSONFromAsset();
                if (!TextUtils.isEmpty(jsonData)) {
                    parsingJsonData(jsonData);
                }
            }
        } else {
            textViewShowTime.setVisibility(View.VISIBLE);
            final String jsonData = loadJSONFromAsset();
            if (!TextUtils.isEmpty(jsonData)) {
                parsingJsonData(jsonData);
            }
        }
        // Needs at least one loaded question; qid is still 0 here, so the first question becomes
        // current.
        currentQ = quesList.get(qid);
        grp = findViewById(R.id.radioGroup1);
        grp.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(final RadioGroup group, final int checkedId) {
                // A fresh pick resets the colours and makes every option unclickable except the
                // chosen one, so the answer cannot be changed before Next.
                if (isCheckFlag) {
                    rda.setTextColor(Color.BLACK);
                    rdb.setTextColor(Color.BLACK);
                    rdc.setTextColor(Color.BLACK);
                    rdd.setTextColor(Color.BLACK);

                    grp.setClickable(false);
                    rda.setClickable(false);
                    rdb.setClickable(false);
                    rdc.setClickable(false);
                    rdd.setClickable(false);

                    final RadioButton checkedRadioButton = group.findViewById(checkedId);
                    checkedRadioButton.setChecked(true);
                    checkedRadioButton.setClickable(true);
                } else {
                    isCheckFlag = true;
                    rda.setChecked(false);
                    rdb.setChecked(false);
                    rdc.setChecked(false);
                    rdd.setChecked(false);

                    rda.setTextColor(Color.BLACK);
                    rdb.setTextColor(Color.BLACK);
                    rdc.setTextColor(Color.BLACK);
                    rdd.setTextColor(Color.BLACK);
                }
            }
        });

        txtQuestion = findViewById(R.id.textView1);
        rda = findViewById(R.id.radioa);
        rdb = findViewById(R.id.radiob);
        rdc = findViewById(R.id.radioc);
        rdd = findViewById(R.id.radiod);
        butNext = findViewById(R.id.button1);

        // true keeps isCheckFlag set for the first question, since no option is selected yet.
        setQuestionView(true);

        butNext.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(final View v) {
                // Review mode records nothing and keeps no score; it only steps through the list.
                if (flowStr.equals("result")) {
                    if (qid < quesList.size()) {
                        currentQ = quesList.get(qid);
                        setQuestionView(false);
                    } else {
                        navigateResultScreen();
                    }
                } else {
                    // getCheckedRadioButtonId() returns -1 when nothing is picked, so findViewById
                    // gives null and the question counts as unanswered, keeping its empty WRONG
                    // value.
                    final RadioButton answer = findViewById(grp.getCheckedRadioButtonId());

                    if (answer != null && answer.isChecked()) {
                        // qid - 1 is the question on screen because setQuestionView already
                        // advanced qid; the picked text is stored in WRONG so the review can
                        // colour it red.
                        final Question questionTemp = quesList.get(qid - 1);
                        questionTemp.setWRONG(answer.getText().toString());
                        quesList.set(qid - 1, questionTemp);
                        if (currentQ.getANSWER().equals(answer.getText())) {
                            score++;
                        }
                    }
                    // With 5 questions, qid is 5 once the fifth is shown, so the next click goes
                    // to the result screen instead of indexing past the end.
                    if (qid < quesList.size()) {
                        currentQ = quesList.get(qid);
                        setQuestionView(false);
                    } else {
                        navigateResultScreen();
                    }
                }
            }
        });
    }

    private void navigateResultScreen() {
        // Review mode returns to MCQSActivity in a new, cleared task, which drops this activity
        // from the back stack.
        if (flowStr.equals("result")) {
            final Intent intent = new Intent(QuizActivity.this, MCQSActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
            finish();
        } else {
            // Stops the countdown so it cannot fire again after the result screen opens.
            cancelTimer();
            final Intent intent = new Intent(QuizActivity.this, ResultActivity.class);
            final Bundle bundle = new Bundle();
            bundle.putInt("score", score);
            bundle.putInt("position", position);
            bundle.putString("title", title);
            bundle.putString("Flow", flowStr);
            // Whole seconds taken: with 600000 ms total and 412300 ms left this is 600 - 412 =
            // 188, formatted as "03:08".
            final long secondsTaken = totalTimeCountInMilliseconds / 1000 - millisLeft / 1000;
            bundle.putString("time", String.format("%02d:%02d", secondsTaken / 60, secondsTaken % 60));
            bundle.putParcelableArrayList("DATA_LIST", quesList);
            intent.putExtras(bundle);
            startActivity(intent);
            finish();
        }

    }

    void cancelTimer() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        // Nulling the reference marks the timer as stopped; onResume restarts it only when the
        // reference is null.
        countDownTimer = null;
    }

    private void setQuestionView(final boolean isFirstTime) {
        // In review mode the options are read-only and only coloured; qid still advances at the
        // end, as in quiz mode.
        if (flowStr.equals("result")) {
            grp.setClickable(false);
            rda.setClickable(false);
            rdb.setClickable(false);
            rdc.setClickable(false);
            rdd.setClickable(false);

            tvQuestionsCount.setText(qid + 1 + "/" + quesList.size());
            txtQuestion.setText(qid + 1 + ". " + currentQ.getQUESTION());
            rda.setText(currentQ.getOPTA());
            rdb.setText(currentQ.getOPTB());
            rdc.setText(currentQ.getOPTC());
            rdd.setText(currentQ.getOPTD());

            rda.setTextColor(Color.BLACK);
            rdb.setTextColor(Color.BLACK);
            rdc.setTextColor(Color.BLACK);
            rdd.setTextColor(Color.BLACK);

            // First pass: the option whose text equals ANSWER turns green.
            if (rda.getText().toString().equals(quesList.get(qid).getANSWER())) {
                rda.setTextColor(Color.GREEN);
            } else if (rdb.getText().toString().equals(quesList.get(qid).getANSWER())) {
                rdb.setTextColor(Color.GREEN);
            } else if (rdc.getText().toString().equals(quesList.get(qid).getANSWER())) {
                rdc.setTextColor(Color.GREEN);
            } else if (rdd.getText().toString().equals(quesList.get(qid).getANSWER())) {
                rdd.setTextColor(Color.GREEN);
            }
            // Second pass: the option the user picked turns red, even when it was green. An empty
            // WRONG from an unanswered question matches no option unless an option text is itself
            // empty.
            if (rda.getText().toString().equals(quesList.get(qid).getWRONG())) {
                rda.setTextColor(Color.RED);
            } else if (rdb.getText().toString().equals(quesList.get(qid).getWRONG())) {
                rdb.setTextColor(Color.RED);
            } else if (rdc.getText().toString().equals(quesList.get(qid).getWRONG())) {
                rdc.setTextColor(Color.RED);
            } else if (rdd.getText().toString().equals(quesList.get(qid).getWRONG())) {
                rdd.setTextColor(Color.RED);
            }
            // Third pass: the option turns green again when the pick equals the answer. For
            // example, with ANSWER and WRONG both "B", option B ends up green.
            if (rda.getText().toString().equals(quesList.get(qid).getANSWER()) && (quesList.get(qid).getANSWER().equals(quesList.get(qid).getWRONG()))) {
                rda.setTextColor(Color.GREEN);
            } else if (rdb.getText().toString().equals(quesList.get(qid).getANSWER()) && (quesList.get(qid).getANSWER().equals(quesList.get(qid).getWRONG()))) {
                rdb.setTextColor(Color.GREEN);
            } else if (rdc.getText().toString().equals(quesList.get(qid).getANSWER()) && (quesList.get(qid).getANSWER().equals(quesList.get(qid).getWRONG()))) {
                rdc.setTextColor(Color.GREEN);
            } else if (rdd.getText().toString().equals(quesList.get(qid).getANSWER()) && (quesList.get(qid).getANSWER().equals(quesList.get(qid).getWRONG()))) {
                rdd.setTextColor(Color.GREEN);
            }
            qid++;
        } else {
            grp.setClickable(true);
            rda.setClickable(true);
            rdb.setClickable(true);
            rdc.setClickable(true);
            rdd.setClickable(true);

            // For later questions the group still holds the previous pick, so clearing it fires
            // the listener; the false flag makes the listener treat that as a reset and not as a
            // new pick.
            if (!isFirstTime) {
                isCheckFlag = false;
            }
            tvQuestionsCount.setText(qid + 1 + "/" + quesList.size());
            txtQuestion.setText(qid + 1 + ". " + currentQ.getQUESTION());
            rda.setText(currentQ.getOPTA());
            rdb.setText(currentQ.getOPTB());
            rdc.setText(currentQ.getOPTC());
            rdd.setText(currentQ.getOPTD());
            rda.setChecked(false);
            rdb.setChecked(false);
            rdc.setChecked(false);
            rdd.setChecked(false);
            // When nothing was picked there was no selection to clear, so the flag is restored
            // here; otherwise the next real pick would be taken as the clearing and undone.
            isCheckFlag = true;

            rda.setTextColor(Color.BLACK);
            rdb.setTextColor(Color.BLACK);
            rdc.setTextColor(Color.BLACK);
            rdd.setTextColor(Color.BLACK);


            qid++;
        }
        // qid now equals the number of the question shown, so this is true once the last question
        // is displayed.
        if (qid == quesList.size()) {
            butNext.setText("Submit");
        }
    }

    @Override
    public void onUserLeaveHint() {
        // Called when the user chooses to leave, for example with Home; the next onResume then
        // abandons the quiz.
        inBackground = true;
    }

    private void setTimer() {
        totalTimeCountInMilliseconds = 10 * 60 * 1000; // 10 minutes
        millisLeft = totalTimeCountInMilliseconds;

        timeBlinkInMilliseconds = 1 * 30 * 1000; // blink during the last 30 seconds
    }

    private void startTimer() {
        // Counts down from millisLeft instead of the full length, so a restart from onResume
        // continues from the last tick.
        countDownTimer = new CountDownTimer(millisLeft, 500) { // 500 means, onTick function will be called at every 500 milliseconds

            @Override
            public void onTick(final long leftTimeInMilliseconds) {
                final long seconds = leftTimeInMilliseconds / 1000;
                // Saved on every tick, both for the elapsed-time sum and for resuming after
                // onPause.
                millisLeft = leftTimeInMilliseconds;

                // Under 30000 ms left, the view changes between visible and invisible on each 500
                // ms tick.
                if (leftTimeInMilliseconds < timeBlinkInMilliseconds) {
                    textViewShowTime.setTextAppearance(getApplicationContext(), R.style.blinkText);

                    if (blink) {
                        textViewShowTime.setVisibility(View.VISIBLE);
                    } else {
                        textViewShowTime.setVisibility(View.INVISIBLE);
                    }
                    blink = !blink; // toggle
                }
                // For example, 125000 ms left gives 125 seconds, shown as "02:05".
                textViewShowTime.setText(String.format("%02d", seconds / 60)
                        + ":" + String.format("%02d", seconds % 60));
            }

            @Override
            public void onFinish() {
                // Shows the total length in minutes, "10:00" for 600000 ms, then leaves for the
                // results while the reference is still set.
                textViewShowTime.setText(String.format("%02d:00", totalTimeCountInMilliseconds / 60000));
                textViewShowTime.setVisibility(View.VISIBLE);
                if (countDownTimer != null) {
                    navigateResultScreen();
                }
            }
        }.start();

    }

    private String loadJSONFromAsset() {
        String json = null;
        try {

            // getFileByPosition gives an empty name for positions outside 0 to 9.
            final InputStream is = getAssets().open(getFileByPosition(position));

            // available() is the asset's whole length, and readFully() fills the buffer even where
            // one read call returns less.
            final int size = is.available();

            final byte[] buffer = new byte[size];

            new DataInputStream(is).readFully(buffer);

            is.close();

            json = new String(buffer, "UTF-8"); // Read JSON object in offline text data

        } catch (final IOException ex) {

            ex.printStackTrace();

            // null tells onCreate there is no data; its TextUtils.isEmpty check covers this.
            return null;
        }

        return json;
    }

    /**
     * Appends one Question for each element of the "Exams" array, reading keys Q, o1 to o4 and A,
     * with WRONG left empty. A missing key raises JSONException, which ends the loop, keeps the
     * questions added so far and skips starting the timer.
     */
    private void parsingJsonData(final String jsonData) {

        try {
            // creating JSONObject instance
            final JSONObject mainJsonObject = new JSONObject(jsonData);
            final JSONArray examsArray = mainJsonObject.getJSONArray("Exams");// Reading JSON array

            if (examsArray != null) {
                for (int i = 0; i < examsArray.length(); i++) {

                    final JSONObject examObject = examsArray.getJSONObject(i);  // creating JSONObject instance
                    final Question exam = new Question(examObject.getString("Q"), examObject.getString("o1"), examObject.getString("o2"), examObject.getString("o3"), examObject.getString("o4"), examObject.getString("A"), "");

                    quesList.add(exam);
                }
            }
            // The timer starts only after the whole array has been parsed.
            setTimer();
            startTimer();
        } catch (final JSONException jsonException) {
            jsonException.printStackTrace();
        }
    }

    @Override
    public void onBackPressed() {
        // Back leaves for MCQSActivity without clearing the task; onPause then cancels the timer.
        startActivity(new Intent(QuizActivity.this, MCQSActivity.class));
        finish();
    }

    @Override
    public void onPause() {
        if (mAdView != null) {
            mAdView.pause();
        }
        // Cancelling here keeps onFinish from firing while the screen is hidden; onResume restarts
        // the timer from millisLeft.
        cancelTimer();
        super.onPause();
    }

    @Override
    public void onResume() {
        if (mAdView != null) {
            mAdView.resume();
        }
        // Leaving the app mid-quiz abandons it: the task is cleared and MCQSActivity opens. The
        // flag is reset first, so this happens once for each departure.
        if (inBackground) {
            inBackground = false;
            final Intent intent = new Intent(QuizActivity.this, MCQSActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
            finish();
        } else if (countDownTimer == null && millisLeft > 0) {
            // onPause cancelled the timer; it goes on from the time left at its last tick.
            startTimer();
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
        cancelTimer();
        super.onDestroy();
    }

    /**
     * Maps list positions 0 to 9 onto asset names mcqs1.json to mcqs10.json; any other value
     * yields an empty string.
     */
    private String getFileByPosition(final int position) {
        String fileName = "";
        if (position == 0) {
            fileName = "mcqs1.json";
        } else if (position == 1) {
            fileName = "mcqs2.json";
        } else if (position == 2) {
            fileName = "mcqs3.json";
        } else if (position == 3) {
            fileName = "mcqs4.json";
        } else if (position == 4) {
            fileName = "mcqs5.json";
        } else if (position == 5) {
            fileName = "mcqs6.json";
        } else if (position == 6) {
            fileName = "mcqs7.json";
        } else if (position == 7) {
            fileName = "mcqs8.json";
        } else if (position == 8) {
            fileName = "mcqs9.json";
        } else if (position == 9) {
            fileName = "mcqs10.json";
        }
        return fileName;
    }
}
