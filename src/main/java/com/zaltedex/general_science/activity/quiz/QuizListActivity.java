package com.zaltedex.general_science.activity.quiz;

import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;

import com.zaltedex.general_science.R;
import com.zaltedex.general_science.activity.adapter.QuizCursorAdapter;
import com.zaltedex.general_science.activity.utils.MyPersonalData;

/**
 * One row per quiz with its last score. Extra "position" scrolls to that quiz (10000: the end).
 */
public class QuizListActivity extends AppCompatActivity {

    int catid, subjectid;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.quizlistactivitya);
        setSupportActionBar(findViewById(R.id.toolbar));
        if (getSupportActionBar() != null) getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        catid = getIntent().getIntExtra("catid", 0);
        subjectid = getIntent().getIntExtra("subjectid", 0);
        int position = getIntent().getIntExtra("position", 0);

        SQLiteDatabase database = new MyPersonalData(this).openDatabase(this);
        // Quiz n is the block of qucountquiz questions from row n * qucountquiz of the whole
        // questions table (QuizQuestionActivity), so only full blocks make quizzes. A quiz without
        // a score row gets one with 101, "not taken".
        long quizzes = DatabaseUtils.queryNumEntries(database, "questions") / getResources().getInteger(R.integer.qucountquiz);
        for (long qz = DatabaseUtils.queryNumEntries(database, "quizscore") + 1; qz <= quizzes; qz++) {
            ContentValues values = new ContentValues();
            values.put("qz", qz);
            values.put("qsc", 101);
            database.insert("quizscore", null, values);
        }
        Cursor cursor = database.rawQuery("SELECT * FROM quizscore ORDER BY qz", null);
        ListView listView = findViewById(R.id.listView1);
        listView.setAdapter(new QuizCursorAdapter(this, R.layout.quiz_one_rowa, cursor, 0));
        listView.setSelection(Math.min(position, cursor.getCount() - 1));
        listView.setOnItemClickListener((parent, view, pos, id) -> {
            Intent i = new Intent(this, QuizQuestionActivity.class);
            i.putExtra("catid", catid);
            i.putExtra("subjectid", subjectid);
            i.putExtra("position", pos);
            startActivity(i);
        });
    }

    @Override
    public boolean onSupportNavigateUp() {
        finish();
        return true;
    }
}
