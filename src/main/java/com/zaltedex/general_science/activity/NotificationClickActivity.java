/*
 * Shows a waiting screen and then routes to the main, page list or quiz list screen chosen by the
 * "type" extra. When online it starts MyService for the question update and moves on after two
 * seconds through gonext; offline it moves on at once. gomaincat does the routing and clears the
 * task, so this screen is not returned to.
 */
package com.zaltedex.general_science.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.zaltedex.general_science.R;
import com.zaltedex.general_science.activity.quiz.QuizListActivity;
import com.zaltedex.general_science.activity.utils.MyPersonalData;

public class NotificationClickActivity extends AppCompatActivity {

    TextView wait;
    MyPersonalData myPersonalData;
    Boolean isInternetPresent = false;
    /**
     * "page" or "qu" selects a list screen; anything else, including no extra, leads to
     * MainActivity.
     */
    String type;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.welcomeactivity);
        wait = findViewById(R.id.wait);
        type = "";
        Bundle extras = getIntent().getExtras();
        // getExtras can return null when the intent has no extras, so hasExtra is checked first.
        if (getIntent().hasExtra("type"))
            type = extras.getString("type");
        myPersonalData = new MyPersonalData(getApplicationContext());
        isInternetPresent = myPersonalData.isConnectingToInternet();
        LinearLayout adnew = findViewById(R.id.adnew);
        if (isInternetPresent) {
            adnew.setVisibility(View.VISIBLE);

            Intent intent = new Intent(this, MyService.class);
            startService(intent);
            // The delay runs on the layout's handler; onBackPressed removes it from the same view.
            adnew.postDelayed(gonext, 2000);
        } else {
            adnew.setVisibility(View.GONE);
            gomaincat();
        }
    }

    public void gomaincat() {

        Intent intent = new Intent(this, MainActivity.class);
        if (type != null && type.equals("page")) {
            intent = new Intent(this, PageslistActivity.class);
            // 10000 is passed here as "page", and as "position" for the quiz list, the same value
            // the services put in "position".
            intent.putExtra("page", 10000);
        }
        if (type != null && type.equals("qu")) {
            intent = new Intent(this, QuizListActivity.class);
            intent.putExtra("position", 10000);
        }
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // CLEAR_TASK together with NEW_TASK drops the existing task, so Back from the target does
        // not return here.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);

    }

    Runnable gonext = new Runnable() {

        @Override
        public void run() {

            Toast.makeText(NotificationClickActivity.this, "Update started in background!", Toast.LENGTH_SHORT).show();
            gomaincat();

        }

    };

    @Override
    public void onBackPressed() {
        // Back goes to the same destination instead of closing the screen, and only once: the
        // delayed move is cancelled.
        findViewById(R.id.adnew).removeCallbacks(gonext);
        gomaincat();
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
        super.onDestroy();

    }
}
