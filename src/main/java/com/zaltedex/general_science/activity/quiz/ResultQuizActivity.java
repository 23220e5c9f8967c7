/*
 * Reads the quiz outcome from the launching intent's extras and shows the score both as a fraction
 * and as a whole-number percentage. It writes the score to the quizscore row for realquizid and
 * lists that quiz's questions through QuestionsAdapter. The up arrow and the back button both go
 * through goquizlist, which reopens the quiz list at this quiz's position and finishes this
 * screen.
 */
package com.zaltedex.general_science.activity.quiz;

import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.zaltedex.general_science.R;
import com.zaltedex.general_science.activity.adapter.QuestionsAdapter;
import com.zaltedex.general_science.activity.utils.MyPersonalData;

/**
 * The score of the quiz just taken, saved for the quiz list, and the review of its questions with
 * the answers given.
 */
public class ResultQuizActivity extends AppCompatActivity {

    int catid, subjectid, position;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.result_quiz);
        setSupportActionBar(findViewById(R.id.toolbar));
        if (getSupportActionBar() != null) getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // getExtras is used without a null check, so the activity must be started with extras.
        Bundle b = getIntent().getExtras();
        catid = b.getInt("catid");
        subjectid = b.getInt("subjectid");
        position = b.getInt("position");
        int score = b.getInt("score");
        // The percentage uses integer division: with 10 questions per quiz and a score of 7 it
        // shows 7 * 100 / 10 = 70%, and 3 of 7 would show 300 / 7 = 42%.
        int qucountinquiz = getResources().getInteger(R.integer.qucountquiz);
        ((TextView) findViewById(R.id.quiztitle)).setText(b.getString("quiztstring"));
        ((TextView) findViewById(R.id.result)).setText(score + "/" + qucountinquiz);
        ((TextView) findViewById(R.id.perc)).setText(score * 100 / qucountinquiz + "%");

        SQLiteDatabase database = new MyPersonalData(this).openDatabase(this);
        ContentValues values = new ContentValues();
        values.put("qsc", score);
        // Replaces whatever qsc the row held, including the 101 that QuizListActivity stores for a
        // quiz not yet taken; the row is chosen by realquizid, while position chooses the
        // questions below.
        database.update("quizscore", values, "qz = ?", new String[]{String.valueOf(b.getInt("realquizid"))});

        // The quiz's questions as QuizQuestionActivity read them, with the answers saveans stored.
        Cursor cursor = database.rawQuery("SELECT * FROM questions LIMIT ? OFFSET ?",
                new String[]{String.valueOf(qucountinquiz), String.valueOf(position * qucountinquiz)});
        ListView listView = findViewById(R.id.listView1);
        listView.setAdapter(new QuestionsAdapter(this, R.layout.quone, cursor, 0));
    }

    /**
     * position goes back so that QuizListActivity scrolls to the quiz just finished, and finish
     * removes this screen so that back from the list does not return here.
     */
    public void goquizlist() {
        Intent i = new Intent(this, QuizListActivity.class);
        i.putExtra("catid", catid);
        i.putExtra("subjectid", subjectid);
        i.putExtra("position", position);
        startActivity(i);
        finish();
    }

    @Override
    public boolean onSupportNavigateUp() {
        goquizlist();
        return true;
    }

    @Override
    public void onBackPressed() {
        goquizlist();
    }
}
