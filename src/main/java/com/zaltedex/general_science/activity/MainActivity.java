package com.zaltedex.general_science.activity;

import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;

import com.zaltedex.general_science.R;
import com.zaltedex.general_science.activity.adapter.CatAdapter;
import com.zaltedex.general_science.activity.utils.MyPersonalData;

/**
 * Home screen: the categories of the bundled database with their question counts. A tap opens the
 * category's pages (CatAdapter).
 */
public class MainActivity extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.maincategory);
        setSupportActionBar(findViewById(R.id.view));
        findViewById(R.id.progressBar2).setVisibility(View.GONE);
        findViewById(R.id.nullbox).setVisibility(View.GONE);

        MyPersonalData myPersonalData = new MyPersonalData(this);
        SQLiteDatabase database = myPersonalData.openDatabase(this);
        // tc counts the category's questions, shown as "detail | tc Questions".
        Cursor cursor = database.rawQuery("SELECT category._id, catname, catdetail, catimg, COUNT(questions._id) AS tc"
                + " FROM category LEFT JOIN questions ON questions.catid = category._id"
                + " GROUP BY category._id ORDER BY category._id", null);
        ListView listView = findViewById(R.id.listView1);
        listView.setAdapter(new CatAdapter(this, R.layout.catonerownew, cursor, 0));

        // The page sync is started from here only, and only when a network is up.
        if (myPersonalData.isConnectingToInternet()) {
            startService(new Intent(this, MyServicePages.class));
        }
    }
}
