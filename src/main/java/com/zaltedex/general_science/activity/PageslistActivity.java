/*
 * Lists pages from the bundled database in one of two modes, chosen by whether the launching
 * intent carries catid: one category's pages numbered from 1, or every page in id order, scrolled
 * to the end. The practice-test button forwards the catid field to QuizListActivity, and that
 * value is 0 when the extra was absent. The up arrow finishes the activity.
 */
package com.zaltedex.general_science.activity;

import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;

import com.zaltedex.general_science.R;
import com.zaltedex.general_science.activity.adapter.Adapter;
import com.zaltedex.general_science.activity.adapter.PageAdapter;
import com.zaltedex.general_science.activity.quiz.QuizListActivity;
import com.zaltedex.general_science.activity.utils.MyPersonalData;

/**
 * The pages of the category in extra "catid". Opened without it (after new pages arrived), it lists
 * all pages, newest last, scrolled to the end. The practice-test button opens the quiz list.
 */
public class PageslistActivity extends AppCompatActivity {

    /**
     * Category from the intent, 0 when absent; the practice-test click listener reads it again
     * later.
     */
    int catid;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pageslist);
        setSupportActionBar(findViewById(R.id.toolbar));
        if (getSupportActionBar() != null) getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        SQLiteDatabase database = new MyPersonalData(this).openDatabase(this);
        ListView listView = findViewById(R.id.listView1);
        catid = getIntent().getIntExtra("catid", 0);
        // hasExtra decides the mode rather than the value, so an explicit catid of 0 still takes
        // the per-category branch.
        if (getIntent().hasExtra("catid")) {
            // cnt numbers the category's pages from 1.
            Cursor cursor = database.rawQuery("SELECT *, (SELECT COUNT(*) FROM pages p WHERE p.catid = pages.catid"
                    + " AND p._id <= pages._id) AS cnt FROM pages WHERE catid = ? ORDER BY _id",
                    new String[]{String.valueOf(catid)});
            listView.setAdapter(new PageAdapter(this, R.layout.catone, cursor, 0));
        } else {
            Cursor cursor = database.rawQuery("SELECT * FROM pages ORDER BY _id", null);
            // The plain Adapter is used here instead of PageAdapter, because this query has no cnt
            // column.
            listView.setAdapter(new Adapter(this, R.layout.catone, cursor, 0));
            // Selects the last row, index count - 1 (for example 5 for six pages), so the newest
            // page is on screen.
            listView.setSelection(cursor.getCount() - 1);
        }

        findViewById(R.id.parcticetest).setOnClickListener(v -> {
            Intent i = new Intent(this, QuizListActivity.class);
            i.putExtra("catid", catid);
            startActivity(i);
        });
    }

    @Override
    public boolean onSupportNavigateUp() {
        finish();
        return true;
    }
}
