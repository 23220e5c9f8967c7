/*
 * Shows one multiple-choice question of a numbered quiz per activity instance, reading it from the
 * SQLite database opened through MyPersonalData and writing the picked option letter into that
 * question's yourans column. onCreate reads the voice setting, works out the question's row offset
 * from the quiz position and question index, fills the views, and wires the four option buttons;
 * each button locks all options, updates the running score and can play a sound. The next button
 * calls nextqu, which either restarts this activity for the next index with the score in intent
 * extras or opens ResultQuizActivity after the last question. Leaving early through back or the
 * toolbar home button asks for confirmation and returns to QuizListActivity with the same catid,
 * subjectid and position.
 */
package com.zaltedex.general_science.activity.quiz;

import android.content.ActivityNotFoundException;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.view.GestureDetector;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;

import com.zaltedex.general_science.R;
import com.zaltedex.general_science.activity.AboutActivity;
import com.zaltedex.general_science.activity.utils.MyPersonalData;

public class QuizQuestionActivity extends AppCompatActivity {

    /**
     * Decoded text and raw columns of the current question row; id stays a string because it is
     * concatenated into the update filters of saveans and the clearing step.
     */
    String id, qu, opta, optb, optc, optd, ans, img, datedtext;
    AppCompatButton opta_view, optb_view, optc_view, optd_view;
    ImageView marks;
    TextView dated;
    MyPersonalData myPersonalData;
    private SQLiteDatabase database;
    /**
     * remain counts the questions left in this quiz including the current one; score survives
     * between instances only through the "score" intent extra.
     */
    int remain, score;
    boolean firsttry;
    Animation marksanim;
    MediaPlayer mpright, mpwrong, mpnext;
    /**
     * voicestatus mirrors the voice table's status column, where 1 means sounds play;
     * qucountinquiz is the questions-per-quiz resource value and position is the zero-based quiz
     * index sent by the caller.
     */
    int voicestatus, qucountinquiz, qucount, countquiz, realquizid, quoffset, position;
    String quiztstring, quizname;
    int qunumber; // index of the current question within the quiz, starts at 0
    int catid, subjectid;
    Toolbar toolbar;
    FrameLayout ad_container;

    @Override

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.quizquestion);
        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) getSupportActionBar().setDisplayHomeAsUpEnabled(true); // for back button.
        myPersonalData = new MyPersonalData(this);

        ad_container = findViewById(R.id.ad_view_container);
        myPersonalData.showAdaptiveBanner(this, ad_container, getString(R.string.ad_unit_id));

        // Precondition: the starting intent must carry extras, since b is used without a check;
        // catid, subjectid and position read as 0 when their keys are absent.
        Bundle b = getIntent().getExtras();
        catid = b.getInt("catid");
        subjectid = b.getInt("subjectid");
        position = b.getInt("position");
        // The first question of a quiz arrives without "qunumber", so the index and score start at
        // zero; later questions receive both from nextqu.
        if (getIntent().hasExtra("qunumber")) {
            qunumber = b.getInt("qunumber");
            score = b.getInt("score");
        } else {
            qunumber = 0;
            score = 0;
        }

        firsttry = true;
        qucountinquiz = getResources().getInteger(R.integer.qucountquiz);
        TextView qunumv, quv;
        ImageView quiv;
        qunumv = findViewById(R.id.qunum);
        quv = findViewById(R.id.qu);
        quiv = findViewById(R.id.qu_img);
        opta_view = findViewById(R.id.opta);
        optb_view = findViewById(R.id.optb);
        optc_view = findViewById(R.id.optc);
        optd_view = findViewById(R.id.optd);
        dated = findViewById(R.id.dated);

        database = myPersonalData.openDatabase(this);

        final ImageButton voiceButton = findViewById(R.id.voice);
        // Precondition: the voice table must hold at least one row, because getInt on an empty
        // cursor throws.
        Cursor cursor = database.rawQuery("SELECT status  FROM voice LIMIT 1", null);
        cursor.moveToFirst();
        voicestatus = cursor.getInt(0);
        cursor.close();

        // The aggregate returns one row, so the loop runs once and leaves the count and category
        // name of that row.
        Cursor countCursor = database.rawQuery("select COUNT(questions._id), category.catname FROM questions INNER JOIN category ON questions.catid=category._id WHERE questions.catid=" + catid, null);
        countCursor.moveToFirst();
        while (!countCursor.isAfterLast()) {
            qucount = countCursor.getInt(0);
            quizname = countCursor.getString(1);
            countCursor.moveToNext();
        }
        countCursor.close();
        // Integer division drops the remainder, e.g. 95 questions with 10 per quiz gives 9.
        countquiz = qucount / qucountinquiz;

        // Example with 10 questions per quiz: position 2 and qunumber 3 give offset 2*10+3 = 23
        // and a displayed quiz number of 3.
        quoffset = (qucountinquiz * position) + qunumber;
        realquizid = position + 1;
        // The title is a fixed Hindi label followed by the one-based quiz number.
        quiztstring = " अभ्यास : " + realquizid;
        ((TextView) findViewById(R.id.quiztitle)).setText(quiztstring);

        if (voicestatus == 1) voiceButton.setImageResource(R.drawable.sound);
        else voiceButton.setImageResource(R.drawable.mute);

        // The toggle writes row _id=1 and updates the field at once, so the option listeners pick
        // up the new setting for this question.
        voiceButton.setOnClickListener(v1 -> {
            ContentValues voiceValues = new ContentValues();
            if (voicestatus == 1) {
                voiceValues.put("status", 0);
                database.update("voice", voiceValues, "_id=1", null);
                voiceButton.setImageResource(R.drawable.mute);
                voicestatus = 0;
            } else {
                voiceValues.put("status", 1);
                database.update("voice", voiceValues, "_id=1", null);
                voiceButton.setImageResource(R.drawable.sound);
                voicestatus = 1;
            }
        });

        // OFFSET counts over the whole questions table with no WHERE or ORDER BY, so the row
        // chosen depends on table order rather than catid; columns 0 to 6 hold id, question, four
        // options and answer letter, 10 the dated text and 11 the image name.
        Cursor questionCursor = database.rawQuery("SELECT * from questions LIMIT 1 OFFSET " + quoffset, null);
        questionCursor.moveToFirst();
        id = questionCursor.getString(0);
        qu = myPersonalData.decodeBase64(questionCursor.getString(1));
        opta = myPersonalData.decodeBase64(questionCursor.getString(2));
        optb = myPersonalData.decodeBase64(questionCursor.getString(3));
        optc = myPersonalData.decodeBase64(questionCursor.getString(4));
        optd = myPersonalData.decodeBase64(questionCursor.getString(5));
        ans = questionCursor.getString(6);
        img = questionCursor.getString(11);
        datedtext = questionCursor.getString(10);

        // The two-argument Html.fromHtml needs API 24 (N), so older devices use the
        // single-argument form; every pipe becomes a Devanagari danda before display.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
            quv.setText(Html.fromHtml(qu.replace("|", "।"), Html.FROM_HTML_MODE_LEGACY));
        else
            quv.setText(Html.fromHtml(qu.replace("|", "।")));

        qunumv.setText((qunumber + 1) + "");

        // Options are shown as plain text, so HTML markup in them is not rendered, unlike the
        // question.
        opta_view.setText(opta.replace("|", "।"));

        optb_view.setText(optb.replace("|", "।"));

        optc_view.setText(optc.replace("|", "।"));

        optd_view.setText(optd.replace("|", "।"));

        // An empty image name hides the view; otherwise the name is looked up as a raw resource in
        // this package.
        if (!img.equals("")) {
            quiv.setVisibility(View.VISIBLE);
            int resId = getResources().getIdentifier(img, "raw", getPackageName());
            quiv.setImageResource(resId);
        } else {
            quiv.setVisibility(View.GONE);
        }

        // The dated line appears only for catid 1 and only when the column is not "0".
        if (datedtext.equals("0")) {
            dated.setVisibility(View.GONE);
        } else {
            if (catid == 1) {
                dated.setVisibility(View.VISIBLE);
                dated.setText(datedtext);
            } else {
                dated.setVisibility(View.GONE);
            }
        }

        // Clear any previously stored answer for this question
        ContentValues clearValues = new ContentValues();
        // "0" is the value left in place if the user moves on without tapping an option.
        clearValues.put("yourans", "0");
        database.update("questions", clearValues, "_id=" + id, null);
        questionCursor.close();

        // The three players are created once per instance and released in onDestroy.
        mpright = MediaPlayer.create(QuizQuestionActivity.this, R.raw.right);
        mpwrong = MediaPlayer.create(QuizQuestionActivity.this, R.raw.wrongnew);
        mpnext = MediaPlayer.create(QuizQuestionActivity.this, R.raw.next);

        // Recounts questions for catid without the category join, replacing the count from the
        // earlier query.
        Cursor cursorgetquestion = database.rawQuery("SELECT COUNT(*) AS qucount FROM questions WHERE questions.catid= " + catid, null);
        cursorgetquestion.moveToFirst();
        qucount = cursorgetquestion.getInt(0);
        cursorgetquestion.close();

        // With 10 per quiz and qunumber 3, remain is 7; these two numbers become the layout
        // weights of the progress bar halves.
        remain = qucountinquiz - qunumber;
        LinearLayout.LayoutParams layoutParamsdone = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT, qunumber);

        LinearLayout.LayoutParams layoutParamsremain = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT, (remain));

        final LinearLayout doneview = findViewById(R.id.done);
        final LinearLayout remainview = findViewById(R.id.remain);
        // doneview receives the remain weight and remainview the done weight, so with qunumber 3
        // and remain 7, doneview is weighted 7 against 3.
        doneview.setLayoutParams(layoutParamsremain);
        remainview.setLayoutParams(layoutParamsdone);

        marks = findViewById(R.id.marks);
        marksanim = AnimationUtils.loadAnimation(this.getApplicationContext(), R.anim.marks_anim);

        // Disabling all four buttons on the first tap means score rises at most once per question;
        // only the tapped button gets the primary_button background, and the correct option is not
        // highlighted.
        opta_view.setOnClickListener(v -> {
            opta_view.setEnabled(false);
            optb_view.setEnabled(false);
            optc_view.setEnabled(false);
            optd_view.setEnabled(false);
            opta_view.setBackgroundResource(R.drawable.primary_button);
            saveans("a");
            if (ans.equals("a")) {
                score++;
            }
            // MediaPlayer.create returns players already prepared, so they start at once.
            if (voicestatus == 1) {
                (ans.equals("a") ? mpright : mpwrong).start();
            }
        });

        // Same flow as option a, comparing against the letter b; options c and d below follow it
        // with their own letters.
        optb_view.setOnClickListener(v -> {
            opta_view.setEnabled(false);
            optb_view.setEnabled(false);
            optc_view.setEnabled(false);
            optd_view.setEnabled(false);
            optb_view.setBackgroundResource(R.drawable.primary_button);
            saveans("b");
            if (ans.equals("b")) {
                score++;
            }
            if (voicestatus == 1) {
                (ans.equals("b") ? mpright : mpwrong).start();
            }
        });

        optc_view.setOnClickListener(v -> {
            opta_view.setEnabled(false);
            optb_view.setEnabled(false);
            optc_view.setEnabled(false);
            optd_view.setEnabled(false);
            optc_view.setBackgroundResource(R.drawable.primary_button);
            saveans("c");
            if (ans.equals("c")) {
                score++;
            }
            if (voicestatus == 1) {
                (ans.equals("c") ? mpright : mpwrong).start();
            }
        });

        optd_view.setOnClickListener(v -> {
            opta_view.setEnabled(false);
            optb_view.setEnabled(false);
            optc_view.setEnabled(false);
            optd_view.setEnabled(false);
            optd_view.setBackgroundResource(R.drawable.primary_button);
            saveans("d");
            if (ans.equals("d")) {
                score++;
            }
            if (voicestatus == 1) {
                (ans.equals("d") ? mpright : mpwrong).start();
            }
        });

        final AppCompatButton nextButton = findViewById(R.id.next);
        // Next is never disabled, so it works before any option is tapped; the question then adds
        // nothing to score.
        nextButton.setOnClickListener(v -> nextqu());
    }

    /**
     * Because remain is qucountinquiz minus qunumber, remain equals 1 at index qucountinquiz-1,
     * e.g. index 9 of a 10-question quiz.
     */
    public void nextqu() {

        Intent i;
        // remain == 1 means this was the last question, so the result screen opens. Otherwise this
        // activity starts again for the next question, carrying the running score only through the
        // extras. Either way this screen finishes.
        if (remain == 1) {
            // Only the result screen receives realquizid, voicestatus and quiztstring; the extras
            // after the if-else go to either target.
            i = new Intent(getBaseContext(), ResultQuizActivity.class);
            i.putExtra("realquizid", realquizid);
            i.putExtra("voicestatus", voicestatus);
            i.putExtra("quiztstring", quiztstring);
            i.putExtra("subjectid", subjectid);
        } else {
            i = new Intent(getBaseContext(), QuizQuestionActivity.class);
            i.putExtra("qunumber", qunumber + 1);
        }
        i.putExtra("catid", catid);
        i.putExtra("score", score);
        i.putExtra("position", position);
        i.putExtra("subjectid", subjectid);
        startActivity(i);
        finish();
    }

    /**
     * Stores the tapped letter, right or wrong, for the question whose _id equals id; the option
     * listeners call it before comparing with ans.
     */
    public void saveans(String answer) {
        ContentValues values = new ContentValues();
        values.put("yourans", answer);
        database.update("questions", values, "_id=" + id, null);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed here and turned into a confirmation dialog; every other key goes to the
        // default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            exitByBackKey();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Confirming returns to the quiz list without passing the score; declining closes the dialog
     * and leaves the question as it was.
     */
    protected void exitByBackKey() {
        new AlertDialog.Builder(this)
                .setMessage(getString(R.string.quiznoti))
                .setPositiveButton(getString(R.string.yes),
                        (dialog, which) -> {

                            goquizlist();
                            finish();
                        }).setNegativeButton(getString(R.string.no), (dialog, which) -> {
                })
                .show();
    }

    /**
     * The message/rfc822 type limits the chooser to mail-capable apps; if no app can take the
     * intent, a toast is shown instead.
     */
    public void sendmaila() {
        Intent email = new Intent(Intent.ACTION_SEND);
        email.setType("message/rfc822");
        email.putExtra(Intent.EXTRA_EMAIL, new String[]{getString(R.string.email)});
        email.putExtra(Intent.EXTRA_SUBJECT, "Feedback from " + getString(R.string.app_name));
        email.putExtra(Intent.EXTRA_TEXT, "Please write your feedback here.......");
        try {
            startActivity(Intent.createChooser(email, "Send mail..."));
        } catch (ActivityNotFoundException ex) {
            Toast.makeText(this, "There are no email clients installed.", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onResume() {

        super.onResume();
    }

    @Override
    public void onPause() {

        super.onPause();
    }

    @Override
    public void onDestroy() {
        // MediaPlayer.create returns null when it fails, so each player is checked before stop and
        // release.
        if (mpnext != null) {
            mpnext.stop();
            mpnext.release();
        }
        if (mpwrong != null) {
            mpwrong.stop();
            mpwrong.release();
        }
        if (mpright != null) {
            mpright.stop();
            mpright.release();
        }
        super.onDestroy();
    }

    /**
     * Same confirmation as exitByBackKey, reached from the toolbar home button.
     */
    protected void goback() {
        new AlertDialog.Builder(this)
                .setMessage(getString(R.string.quiznoti))
                .setPositiveButton(getString(R.string.yes),
                        (dialog, which) -> {
                            goquizlist();
                            finish();
                        }).setNegativeButton(getString(R.string.no), (dialog, which) -> {
                }).show();
    }


    public void goappsa() {
        Intent showAppIntent = new Intent(Intent.ACTION_VIEW);
        // The market scheme hands the search to the Play Store app.
        showAppIntent.setData(Uri.parse("market://search?q=pub:example_publisher"));
        startActivity(showAppIntent);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.main, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Each handled item returns true to mark the selection consumed; unknown ids fall through
        // to the default handling.
        switch (item.getItemId()) {

            case android.R.id.home:
                goback();
                return true;


            case R.id.about:
                goabout();
                return true;

            case R.id.apps:
                goappsa();
                return true;

            case R.id.contact:
                sendmaila();
                return true;

            default:
                return super.onOptionsItemSelected(item);
        }
    }

    public void goabout() {
        Intent in = new Intent(this, AboutActivity.class);
        in.putExtra("page", "about");
        startActivity(in);
    }

    /**
     * Sends catid, subjectid and position so the list opens for the same category and quiz, then
     * closes this question screen.
     */
    public void goquizlist() {
        Intent i = new Intent(this, QuizListActivity.class);
        i.putExtra("catid", catid);
        i.putExtra("subjectid", subjectid);
        i.putExtra("position", position);
        startActivity(i);
        finish();
    }

    /**
     * Goes straight to the quiz list, without the confirmation dialog used by exitByBackKey.
     */
    @Override
    public void onBackPressed() {
        goquizlist();
    }

    /**
     * Turns horizontal flings on a view into onSwipeLeft or onSwipeRight calls; both hooks are
     * empty here, so a subclass must override them for a swipe to have an effect.
     */
    public class OnSwipeTouchListener implements View.OnTouchListener {
        private final GestureDetector gestureDetector;

        public OnSwipeTouchListener(Context ctx) {
            gestureDetector = new GestureDetector(ctx, new GestureListener());
        }

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            return gestureDetector.onTouchEvent(event);
        }

        public void onSwipeLeft() {
        }

        public void onSwipeRight() {
        }

        private final class GestureListener extends GestureDetector.SimpleOnGestureListener {

            /**
             * Both limits compare against MotionEvent values, so distance is in pixels and
             * velocity in pixels per second.
             */
            private static final int SWIPE_DISTANCE_THRESHOLD = 80;
            private static final int SWIPE_VELOCITY_THRESHOLD = 80;

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                // Example: a fling from x 100 to 220 with 30 pixels of vertical travel and 300
                // px/s gives distanceX 120, above both limits and dominant, so it is a right
                // swipe; a 50-pixel move is ignored.
                float distanceX = e2.getX() - e1.getX();
                float distanceY = e2.getY() - e1.getY();
                // horizontal swipe that is both long and fast enough
                if (Math.abs(distanceX) > Math.abs(distanceY) && Math.abs(distanceX) > SWIPE_DISTANCE_THRESHOLD && Math.abs(velocityX) > SWIPE_VELOCITY_THRESHOLD) {
                    if (distanceX > 0) OnSwipeTouchListener.this.onSwipeRight();
                    else OnSwipeTouchListener.this.onSwipeLeft();
                    return true;
                }
                return false;
            }

            @Override
            public boolean onDown(MotionEvent e) {
                // Returning true marks the down event handled, so the view keeps sending the rest
                // of the gesture and onFling can fire.
                return true;
            }
        }
    }

}
