/*
 * Drives QuizActivity through the flows reached from MCQSActivity: scoring picks, locking options
 * after a pick, a pick after a skipped question, the ten-minute countdown and its end, leaving
 * through Home or Back, and reviewing answers from ResultActivity. startQuiz clicks a real row, so
 * each quiz gets the extras a tap would send. The main looper is idled for set durations to move
 * the timer.
 */
package com.telrivio.telugu.currentaffairsengish;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class QuizTest {

    /**
     * The option buttons run in order a to d, so option(activity, 2) is the third choice.
     */
    private static final int[] OPTIONS = {R.id.radioa, R.id.radiob, R.id.radioc, R.id.radiod};

    /**
     * Checks that the tapped set really starts QuizActivity, then sets it up and runs pending
     * main-looper work so the first question and the timer are showing.
     */
    private ActivityController<QuizActivity> startQuiz(int position) {
        MCQSActivity sets = Robolectric.buildActivity(MCQSActivity.class).setup().get();
        shadowOf((ListView) sets.findViewById(R.id.listviewsample)).performItemClick(position);
        Intent intent = shadowOf(sets).getNextStartedActivity();
        assertEquals(QuizActivity.class.getName(), intent.getComponent().getClassName());
        ActivityController<QuizActivity> controller = Robolectric.buildActivity(QuizActivity.class, intent).setup();
        shadowOf(Looper.getMainLooper()).idle();
        return controller;
    }

    private static String text(android.app.Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static RadioButton option(android.app.Activity activity, int index) {
        return activity.findViewById(OPTIONS[index]);
    }

    /**
     * button1 serves as Next and, on the last question, as Submit.
     */
    private static void next(android.app.Activity activity) {
        activity.findViewById(R.id.button1).performClick();
    }

    @Test
    public void quizScoresRightPicksThenResultThenReview() {
        QuizActivity quiz = startQuiz(0).get();
        assertEquals("Quiz Set 1", text(quiz, R.id.titleText));
        // The counter shows current/total; set 1 has four questions.
        assertEquals("1/4", text(quiz, R.id.tvQuestionsCount));
        assertEquals("1. Which is the largest planet in the Solar System?", text(quiz, R.id.textView1));
        String startTime = text(quiz, R.id.tvTimeCount);
        // The timer starts at 10:00 but may already read 09:5x, since setup moved the clock
        // slightly.
        assertTrue(startTime, startTime.matches("(10:00|09:5\\d)"));

        // The picks are right, wrong, right, then blank, which gives the 2/4 result below.
        option(quiz, 2).performClick();   // Jupiter: right
        next(quiz);
        assertEquals("2/4", text(quiz, R.id.tvQuestionsCount));
        option(quiz, 0).performClick();   // Sydney: wrong
        next(quiz);
        option(quiz, 1).performClick();   // Rabindranath Tagore: right
        next(quiz);
        assertEquals("Submit", text(quiz, R.id.button1));
        // setup() already moved the clock a few milliseconds; 74.9 s more make about 1 min 15 s.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(74_900));
        // 10:00 minus the 1:15 that has passed; the display counts minutes:seconds left.
        assertEquals("08:45", text(quiz, R.id.tvTimeCount));
        next(quiz);                       // the last question left unanswered

        Intent toResult = shadowOf(quiz).getNextStartedActivity();
        assertEquals(ResultActivity.class.getName(), toResult.getComponent().getClassName());
        ResultActivity result = Robolectric.buildActivity(ResultActivity.class, toResult).setup().get();
        // The result shows score over total and the time used: 01:15, which is 10:00 minus the
        // 08:45 left.
        assertEquals("Result : 2/4\nTime : 01:15", text(result, R.id.textResult));

        result.findViewById(R.id.btnShowResult).performClick();
        Intent toReview = shadowOf(result).getNextStartedActivity();
        // Review reuses QuizActivity with Flow "result". There the timer is hidden and options are
        // coloured by correctness.
        assertEquals("result", toReview.getStringExtra("Flow"));
        QuizActivity review = Robolectric.buildActivity(QuizActivity.class, toReview).setup().get();
        assertEquals(View.INVISIBLE, review.findViewById(R.id.tvTimeCount).getVisibility());
        // A right pick shows green.
        assertEquals(Color.GREEN, option(review, 2).getCurrentTextColor());
        assertEquals(Color.BLACK, option(review, 0).getCurrentTextColor());
        // Review steps with the same button. On the last question it returns to MCQSActivity
        // instead of submitting again.
        next(review);
        // A wrong pick shows red beside the right option in green.
        assertEquals(Color.RED, option(review, 0).getCurrentTextColor());
        assertEquals(Color.GREEN, option(review, 2).getCurrentTextColor());
        next(review);
        next(review);
        // Unanswered: only the right option is coloured.
        assertEquals(Color.GREEN, option(review, 2).getCurrentTextColor());
        assertEquals(Color.BLACK, option(review, 0).getCurrentTextColor());
        assertEquals("Submit", text(review, R.id.button1));
        next(review);
        assertEquals(MCQSActivity.class.getName(),
                shadowOf(review).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aPickLocksTheOtherOptionsUntilTheNextQuestion() {
        QuizActivity quiz = startQuiz(3).get();
        // After a pick, only the chosen option stays clickable. Pressing Next clears every check
        // and makes all four clickable again.
        option(quiz, 1).performClick();
        assertTrue(option(quiz, 1).isChecked());
        assertTrue(option(quiz, 1).isClickable());
        for (int i : new int[]{0, 2, 3}) {
            assertFalse(option(quiz, i).isClickable());
        }
        next(quiz);
        for (int i = 0; i < 4; i++) {
            assertFalse(option(quiz, i).isChecked());
            assertTrue(option(quiz, i).isClickable());
        }
    }

    @Test
    public void pickAfterASkippedQuestionStillScores() {
        QuizActivity quiz = startQuiz(0).get();
        // Question 1 gets no pick. The pick on question 2 must still be credited to question 2,
        // not shifted by the skip.
        next(quiz);                        // question 1 skipped
        option(quiz, 2).performClick();    // Canberra: right
        assertTrue(option(quiz, 2).isChecked());
        next(quiz);
        // Questions 3 and 4 are left blank. The last press submits, and the result intent's score
        // must be 1.
        next(quiz);
        next(quiz);
        assertEquals(1, shadowOf(quiz).getNextStartedActivity().getIntExtra("score", -1));
    }

    @Test
    public void timerBlinksAtTheEndThenOpensTheResult() {
        ActivityController<QuizActivity> controller = startQuiz(1);
        QuizActivity quiz = controller.get();
        TextView time = quiz.findViewById(R.id.tvTimeCount);
        // After 9 min 20 s of the 10 min, the timer text is still black.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(9 * 60 + 20));
        assertEquals(Color.BLACK, time.getCurrentTextColor());
        // The screen turns off and on again without Home: the timer goes on from where it was.
        controller.pause().resume();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(20));
        // At 9:40 passed, with 20 s left, the timer text has the 0xFFD50000 colour.
        assertEquals(0xFFD50000, time.getCurrentTextColor());
        // Another 30 s passes the 10:00 mark, so the quiz ends by itself.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));

        Intent toResult = shadowOf(quiz).getNextStartedActivity();
        assertEquals(ResultActivity.class.getName(), toResult.getComponent().getClassName());
        // A timeout reports the full 10:00 and a score of 0, since nothing was picked, and the
        // quiz finishes itself.
        assertEquals("10:00", toResult.getStringExtra("time"));
        assertEquals(0, toResult.getIntExtra("score", -1));
        assertTrue(quiz.isFinishing());
    }

    @Test
    public void homeAndReturnGoesBackToTheSets() {
        ActivityController<QuizActivity> controller = startQuiz(2);
        // userLeaving before pause stands for a Home press. On return, the quiz starts
        // MCQSActivity with CLEAR_TASK and finishes rather than resuming.
        controller.userLeaving().pause().stop().restart().resume();
        Intent intent = shadowOf(controller.get()).getNextStartedActivity();
        assertEquals(MCQSActivity.class.getName(), intent.getComponent().getClassName());
        assertTrue((intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        assertTrue(controller.get().isFinishing());

        QuizActivity quiz = startQuiz(2).get();
        // Back from a running quiz also goes to the sets list.
        quiz.onBackPressed();
        assertEquals(MCQSActivity.class.getName(), shadowOf(quiz).getNextStartedActivity().getComponent().getClassName());
    }
}
