package com.zaltedex.general_science.activity.quiz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.media.MediaPlayer;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.zaltedex.general_science.R;
import com.zaltedex.general_science.activity.AboutActivity;
import com.zaltedex.general_science.activity.utils.MyPersonalData;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class QuizTest {

    @Before
    public void sounds() {
        ShadowMediaPlayer.setMediaInfoProvider(dataSource -> new ShadowMediaPlayer.MediaInfo());
    }

    static <T extends Activity> T open(Class<T> type, Intent intent) {
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    static QuizListActivity quizList(int catid) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), QuizListActivity.class).putExtra("catid", catid);
        return open(QuizListActivity.class, intent);
    }

    static List<String> scores(QuizListActivity activity) {
        ListView list = activity.findViewById(R.id.listView1);
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            View row = list.getAdapter().getView(i, null, list);
            rows.add(((TextView) row.findViewById(R.id.quizname)).getText() + " " + ((TextView) row.findViewById(R.id.result)).getText());
        }
        return rows;
    }

    static QuizQuestionActivity startQuiz(QuizListActivity list, int position) {
        ListView listView = list.findViewById(R.id.listView1);
        shadowOf(listView).performItemClick(position);
        return open(QuizQuestionActivity.class, shadowOf(list).getNextStartedActivity());
    }

    @Test
    public void listHasOneRowPerFullQuizBeforeAnyIsTaken() {
        // 16 bundled questions make three quizzes of five.
        assertEquals(List.of("विज्ञान  प्रश्नोत्तरी - 1 0%", "विज्ञान  प्रश्नोत्तरी - 2 0%", "विज्ञान  प्रश्नोत्तरी - 3 0%"),
                scores(quizList(1)));
    }

    @Test
    public void takingQuizTwoScoresSavesAndReviewsTheAnswers() {
        // Quiz 2 holds questions 6 to 10, whose answers are a, c, b, d, a. The last is skipped.
        String right = "acbda";
        String chosen = "aaba";
        int[] option = {R.id.opta, R.id.optb, R.id.optc, R.id.optd};
        QuizQuestionActivity question = startQuiz(quizList(2), 1);
        Intent next = null;
        for (int i = 0; i < right.length(); i++) {
            if (i < chosen.length()) {
                question.findViewById(option[chosen.charAt(i) - 'a']).performClick();
                // Each question is answered once: the options are disabled after a choice.
                assertFalse(question.findViewById(R.id.optd).isEnabled());
                // With sound on, a right answer plays its sound and a wrong one the other.
                MediaPlayer played = chosen.charAt(i) == right.charAt(i) ? question.mpright : question.mpwrong;
                assertEquals(ShadowMediaPlayer.State.STARTED, shadowOf(played).getState());
            }
            question.findViewById(R.id.next).performClick();
            // The answered question's screen closes; only the next one stays.
            assertTrue(question.isFinishing());
            next = shadowOf(question).getNextStartedActivity();
            if (next.getComponent().getClassName().equals(QuizQuestionActivity.class.getName())) {
                question = open(QuizQuestionActivity.class, next);
            }
        }
        assertEquals(2, next.getIntExtra("score", -1));

        ResultQuizActivity result = open(ResultQuizActivity.class, next);
        assertEquals("2/5", ((TextView) result.findViewById(R.id.result)).getText().toString());
        assertEquals("40%", ((TextView) result.findViewById(R.id.perc)).getText().toString());
        ListView review = result.findViewById(R.id.listView1);
        assertEquals(5, review.getAdapter().getCount());
        // Question 7 (answer c) was answered a: a is marked wrong, c right.
        View row = review.getAdapter().getView(1, null, review);
        TextView a = row.findViewById(R.id.opta);
        TextView c = row.findViewById(R.id.optc);
        assertEquals(R.drawable.ic_wrong, shadowOf(a.getCompoundDrawables()[2]).getCreatedFromResId());
        assertEquals(R.drawable.ic_right, shadowOf(c.getCompoundDrawables()[2]).getCreatedFromResId());
        assertEquals(R.drawable.custom_button_qu_red, shadowOf(row.findViewById(R.id.l3).getBackground()).getCreatedFromResId());
        row.findViewById(R.id.buttonReport).performClick();
        Intent mail = shadowOf(result).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(mail.getStringExtra(Intent.EXTRA_TEXT).contains("(QUID: c_3_q_7)"));
        row = review.getAdapter().getView(0, null, review);
        assertEquals(R.drawable.custom_button_qu_green, shadowOf(row.findViewById(R.id.l3).getBackground()).getCreatedFromResId());
        // The skipped question, bound into that recycled row, loses its colour.
        assertNull(review.getAdapter().getView(4, row, review).findViewById(R.id.l3).getBackground());

        result.onBackPressed();
        Intent back = shadowOf(result).getNextStartedActivity();
        assertEquals(1, back.getIntExtra("position", -1));
        QuizListActivity list = open(QuizListActivity.class, back);
        assertEquals("विज्ञान  प्रश्नोत्तरी - 2 40%", scores(list).get(1));
    }

    @Test
    public void backAsksBeforeLeavingAndSoundToggleIsSaved() {
        QuizQuestionActivity question = startQuiz(quizList(1), 0);
        question.findViewById(R.id.voice).performClick();
        Cursor voice = new MyPersonalData(question).openDatabase(question).rawQuery("SELECT status FROM voice WHERE _id = 1", null);
        voice.moveToFirst();
        assertEquals(0, voice.getInt(0));
        voice.close();
        assertEquals(R.drawable.mute, shadowOf(((android.widget.ImageButton) question.findViewById(R.id.voice)).getDrawable()).getCreatedFromResId());

        question.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(question.getString(R.string.quiznoti), ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(null, shadowOf(question).getNextStartedActivity());
        dialog.show();
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(QuizListActivity.class.getName(), shadowOf(question).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void menuAboutOpensTheAboutText() {
        QuizQuestionActivity question = startQuiz(quizList(1), 0);
        shadowOf(question).clickMenuItem(R.id.about);
        Intent intent = shadowOf(question).getNextStartedActivity();
        assertEquals("about", intent.getStringExtra("page"));
        AboutActivity about = Robolectric.buildActivity(AboutActivity.class, intent).setup().get();
        assertEquals(about.getString(R.string.about1), ((TextView) about.findViewById(R.id.textView1)).getText().toString());
    }
}
