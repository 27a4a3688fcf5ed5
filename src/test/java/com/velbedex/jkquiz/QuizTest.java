/*
 * Drives whole quiz levels through their real views under Robolectric, then checks the score, the
 * end dialog and the screen each dialog button opens. The helpers build on each other: idle runs
 * the main looper's pending work, answer taps one of the four buttons in options_layout, and play
 * repeats answer and next for every question before it inspects the latest dialog. Tests also read
 * or set the activities' score, questionIndex, questions and nextButton fields directly, so those
 * fields must stay reachable from this package.
 */
package com.velbedex.jkquiz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Looper;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velbedex.jkquiz.Category_Levels.History.HistoryWorldClassActivity;
import com.velbedex.jkquiz.Category_Levels.Marketing.MarketingBeginnerActivity;
import com.velbedex.jkquiz.Category_Levels.Marketing.MarketingProfessionalActivity;
import com.velbedex.jkquiz.Category_Levels.Programming.ProgrammingProfessionalActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.time.Duration;
import java.util.List;

import app.quiz.core.Question;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE) // real text measurement, so squeezed dialog buttons wrap
public class QuizTest {

    @Before
    public void registerMedia() {
        // Every media source gets a 200 ms length and no preparation delay, so media players that
        // the activities create prepare at once without a real file.
        ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(200, 0));
    }

    static void idle() {
        // Runs main-looper tasks that fall due within five seconds of fake time, so posted and
        // delayed view updates are done before anything is read; a delay longer than that would
        // still be pending.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
    }

    static LinearLayout options(Activity activity) {
        return activity.findViewById(R.id.options_layout);
    }

    /** Taps the option whose text is the answer, or another one, through the real buttons. */
    static Button answer(Activity activity, String answer, boolean right) {
        idle();
        // Picks the first of the four options whose text equals the answer when right is true, or
        // the first whose text differs when it is false; with texts W, X, R, Y and answer R, a
        // wrong tap hits W.
        for (int i = 0; i < 4; i++) {
            Button option = (Button) options(activity).getChildAt(i);
            if (answer.equals(option.getText().toString()) == right) {
                shadowOf(option).checkedPerformClick(); // a user can tap only an enabled option
                return option;
            }
        }
        // Reached when right is true and no option shows the answer, or when right is false and
        // all four show it.
        throw new AssertionError("no option for " + answer);
    }

    /** Plays a whole quiz, answering right the first `right` questions, and returns the dialog. */
    static Dialog play(Activity activity, List<Question> questions, int right) {
        // Question n is answered right while n < right, so right = 5 answers questions 0 to 4
        // right and all later ones wrong.
        for (int n = 0; n < questions.size(); n++) {
            idle();
            // The counter is the 1-based position over the total, for example 1/10 on the first of
            // ten questions.
            assertEquals((n + 1) + "/" + questions.size(),
                    ((TextView) activity.findViewById(R.id.no_of_questions_view)).getText().toString());
            assertEquals(questions.get(n).question, ((TextView) activity.findViewById(R.id.question_view)).getText().toString());
            answer(activity, questions.get(n).answer, n < right);
            activity.findViewById(R.id.next_btn).performClick();
            assertLocked(activity); // until the options hold the next question's text and tag
        }
        idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        LinearLayout layout = (LinearLayout) dialog.findViewById(R.id.share_btn).getParent();
        // Child 0 of the layout holding share_btn is the heading, so the one-line check starts at
        // child 1.
        for (int i = 1; i < layout.getChildCount(); i++) {
            Button button = (Button) layout.getChildAt(i);
            assertEquals(button.getText() + " on one line", 1, button.getLayout().getLineCount());
        }
        // the quiz is over: the options stay locked and the last question can still be shared
        assertLocked(activity);
        activity.findViewById(R.id.share_que_btn).performClick();
        // The share tap starts a chooser, and the share intent that carries the text sits in its
        // EXTRA_INTENT.
        Intent share = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).startsWith(questions.get(questions.size() - 1).question + "\nA : "));
        return dialog;
    }

    static void assertLocked(Activity activity) {
        for (int i = 0; i < 4; i++) {
            assertFalse("option " + i + " locked", options(activity).getChildAt(i).isEnabled());
        }
    }

    static String heading(Dialog dialog) {
        // Reads the same heading child that play skips in its one-line check.
        return ((TextView) ((LinearLayout) dialog.findViewById(R.id.share_btn).getParent()).getChildAt(0)).getText().toString();
    }

    @Test
    public void historyWorldClassPlaysToPass100AndTriesAgain() {
        HistoryWorldClassActivity activity = Robolectric.setupActivity(HistoryWorldClassActivity.class);
        // Thirty right answers give score 30 and the heading 100%; nl_btn then opens the home
        // menu.
        Dialog dialog = play(activity, activity.questions, 30);
        assertEquals(30, activity.score);
        assertEquals("100%", heading(dialog));
        dialog.findViewById(R.id.nl_btn).performClick();
        assertEquals(MenuHomeScreenActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void marketingBeginnerPlaysToPass70AndGoesOnToProfessional() {
        MarketingBeginnerActivity activity = Robolectric.setupActivity(MarketingBeginnerActivity.class);
        // Five right answers give 70%, and nl_btn then moves on to the professional marketing
        // level.
        Dialog dialog = play(activity, activity.questions, 5);
        assertEquals(5, activity.score);
        assertEquals("70%", heading(dialog));
        dialog.findViewById(R.id.nl_btn).performClick();
        assertEquals(MarketingProfessionalActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void programmingProfessionalPlaysToFailAndTriesAgain() {
        ProgrammingProfessionalActivity activity = Robolectric.setupActivity(ProgrammingProfessionalActivity.class);
        // Even with no right answer the heading is 20%, and try_again_btn restarts the same level.
        Dialog dialog = play(activity, activity.questions, 0);
        assertEquals(0, activity.score);
        assertEquals("20%", heading(dialog));
        dialog.findViewById(R.id.try_again_btn).performClick();
        assertEquals(ProgrammingProfessionalActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void wrongAnswerMarksRedAndGreenLocksOptionsAndDoesNotScore() {
        MarketingBeginnerActivity activity = Robolectric.setupActivity(MarketingBeginnerActivity.class);
        Question question = activity.questions.get(0);
        assertFalse(activity.findViewById(R.id.next_btn).isEnabled());
        Button wrong = answer(activity, question.answer, false);

        assertEquals(0, activity.score);
        assertTrue(activity.findViewById(R.id.next_btn).isEnabled());
        assertEquals(Color.parseColor("#FF2B55"), wrong.getBackgroundTintList().getDefaultColor());
        // The right option is found by its tag, which holds the answer text, whatever its
        // position.
        Button right = options(activity).findViewWithTag(question.answer);
        assertEquals(Color.parseColor("#14E39A"), right.getBackgroundTintList().getDefaultColor());
        for (int i = 0; i < 4; i++) {
            assertFalse(options(activity).getChildAt(i).isEnabled());
        }
        // a second tap on the locked options cannot score
        options(activity).getChildAt(0).performClick();
        assertEquals(0, activity.score);
    }

    @Test
    public void marketingScoreBandsAtTheirEdges() {
        // Edge scores against their headings: 2 gives 20%, 3 and 4 give 50%, 5 and 9 give 70%, and
        // 10 gives 100%.
        int[] scores = {2, 3, 4, 5, 9, 10};
        String[] headings = {"20%", "50%", "50%", "70%", "70%", "100%"};
        for (int n = 0; n < scores.length; n++) {
            MarketingBeginnerActivity activity = Robolectric.setupActivity(MarketingBeginnerActivity.class);
            idle();
            activity.score = scores[n];
            // With the index on the last question and the score forced, one next tap ends the
            // quiz; performClick fires even though next is still disabled.
            activity.questionIndex = activity.questions.size() - 1;
            activity.nextButton.performClick();
            assertEquals("score " + scores[n], headings[n], heading(ShadowDialog.getLatestDialog()));
        }
    }

    @Test
    public void shareButtonSharesTheQuestionWithItsOptions() {
        ProgrammingProfessionalActivity activity = Robolectric.setupActivity(ProgrammingProfessionalActivity.class);
        idle();
        // No answer is needed first: the share shows the current, first question.
        activity.findViewById(R.id.share_que_btn).performClick();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertNotNull(share);
        Question question = activity.questions.get(0);
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("A : " + question.optionA + "\nB : " + question.optionB));
    }
}
