/*
 * Shows one alert, taken from the launching intent's extras or, when those carry no title, from
 * the alerts table at a given row offset. onCreate fills the fields, offers reading the title and
 * message aloud through the MyPersonalData speech helpers, shows the linked image or a YouTube
 * thumbnail, and marks the row read by setting its status to "1". Next and previous relaunch this
 * activity with offset plus or minus one and finish the current one. The speech engine held in
 * textToSpeech is stopped and shut down before leaving, pausing or destroying.
 */
package com.zaltedex.general_science.alerts;

import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import android.text.util.Linkify;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.text.util.LinkifyCompat;

import com.bumptech.glide.Glide;
import com.zaltedex.general_science.R;
import com.zaltedex.general_science.activity.utils.MyPersonalData;

public class AlertActivity extends AppCompatActivity {
    Toolbar toolbar;
    int alertid;
    String title, detail, link, type;
    TextToSpeech textToSpeech;
    ImageView imageview, playbutton;
    RelativeLayout img_layout;

    MyPersonalData myPersonalData;
    String vidid;
    /**
     * Zero-based row position in the alerts table; it drives the table lookup and which navigation
     * arrows appear.
     */
    int offset;
    TextView next, previous;
    Boolean isInternetPresent = false;

    FrameLayout adContainerView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.alertlayout);
        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setTitle(getString(R.string.alerts));
        }
        myPersonalData = new MyPersonalData(this);
        final SQLiteDatabase database = myPersonalData.openDatabase(AlertActivity.this);

        // Total row count, read once and used only to decide whether a next row exists.
        Cursor cursor = database.rawQuery("select count(*) as ac from alerts", null);
        cursor.moveToFirst();
        int countAlerts = cursor.getInt(0);
        cursor.close();


        //Main banner ad
        adContainerView =findViewById(R.id.ad_view_container);

        myPersonalData.showAdaptiveBanner(AlertActivity.this,adContainerView,getResources().getString(R.string.ad_unit_id));

        isInternetPresent = myPersonalData.isConnectingToInternet();
        Bundle extras = getIntent().getExtras();
         if(getIntent()!=null){

                title = (extras != null && extras.getString("title") != null) ? extras.getString("title") : "";
                detail = (extras != null && extras.getString("message") != null) ? extras.getString("message") : "";
                type = (extras != null && extras.getString("type") != null) ? extras.getString("type") : "";
                link = (extras != null && extras.getString("link") != null) ? extras.getString("link") : "";
                // Bundle.getInt returns 0 for a missing key, so an absent id or offset and a
                // non-positive one both end up 0.
                alertid = (extras != null && extras.getInt("_id") > 0) ? extras.getInt("_id") : 0;
                offset = (extras != null && extras.getInt("offset") > 0) ? extras.getInt("offset") : 0;

                // When the extras carry no title, the alert is read from the table by position.
                // Opening with no extras loads the row at offset 0. With no row there, the fields
                // stay empty.
                if ((title == null || title.equals("")) && (offset>=0)) {
                    // The type field is not read from the row, so it stays empty on this path.
                    // Example: offset 2 returns the third row in the table's default order, the
                    // same unordered select the list screen uses.
                    Cursor inner_cursor = database.rawQuery("SELECT * FROM " + "alerts" + " LIMIT 1 OFFSET " + offset, null);
                    if (inner_cursor.moveToFirst()) {
                        title = inner_cursor.getString(inner_cursor.getColumnIndex("title"));
                        detail = inner_cursor.getString(inner_cursor.getColumnIndex("message"));
                        link = inner_cursor.getString(inner_cursor.getColumnIndex("link"));
                        alertid = inner_cursor.getInt(inner_cursor.getColumnIndex("_id"));
                    }
                    inner_cursor.close();
                }
         } else {
                title = "......";
                detail = "";
                type = "alert";
                link = "";
         }

            // Built once from the final title and message; the click handler below reuses this
            // same string.
            String speech = title + ". " + detail;
            textToSpeech = myPersonalData.texttospeech_fun(speech, findViewById(R.id.humanvoice));
            // Each tap replaces textToSpeech with what voice_control returns, so the stop and
            // shutdown calls elsewhere act on the latest engine.
            findViewById(R.id.humanvoice).setOnClickListener(view -> textToSpeech = myPersonalData.voice_control(speech, findViewById(R.id.humanvoice)));

            img_layout = findViewById(R.id.img_layout);
            img_layout.setVisibility(View.GONE);
            playbutton = findViewById(R.id.playbutton);
            playbutton.setVisibility(View.GONE);
            imageview = findViewById(R.id.imageview);

            TextView title_text = findViewById(R.id.title_text);
            title_text.setText(title);

            TextView detail_text = findViewById(R.id.detail_text);
            detail_text.setText(myPersonalData.showHtml(detail));

            LinkifyCompat.addLinks(detail_text, Linkify.WEB_URLS);


            // A youtube.com link has its watch prefix stripped to get the video id, a youtu.be
            // link its short prefix; any other non-empty link is loaded directly as an image with
            // no play button.
            if (link != null && !(link.equals(""))) {

                if(link.contains("https://www.youtube.com/")){
                    setyoutube_video_img("https://www.youtube.com/watch?v=");
                } else if(link.contains("https://youtu.be/")){
                    setyoutube_video_img("https://youtu.be/");
                } else {
                    Glide.with(this)
                            .load(link)
                            .placeholder(getResources().getDrawable(R.drawable.placeholder))
                            .into(imageview);
                    playbutton.setVisibility(View.GONE);
                }


                img_layout.setVisibility(View.VISIBLE);


            } else {
                img_layout.setVisibility(View.GONE);
            }

            // With alertid 0 the update matches only a row whose _id is 0.
            update_read_status_Alert(alertid);

            next = findViewById(R.id.next);
            previous = findViewById(R.id.previous);

            // Example: with 5 alerts, offset 4 is the last row, so next is hidden; offset 0 hides
            // previous.
            if (countAlerts == offset + 1) {
                next.setVisibility(View.GONE);
            } else {
                next.setVisibility(View.VISIBLE);
            }
            if (offset == 0) {
                previous.setVisibility(View.GONE);
            } else {
                previous.setVisibility(View.VISIBLE);
            }

            next.setOnClickListener(v -> {
                if (textToSpeech != null) {
                    textToSpeech.stop();
                    textToSpeech.shutdown();
                }
                nextpre(offset + 1);

            });

            previous.setOnClickListener(v -> {
                if(textToSpeech!=null)
                {
                    textToSpeech.stop();
                    textToSpeech.shutdown();
                }
                nextpre(offset-1);
            });


    }

    /**
     * The new instance gets only the offset, so its title extra is empty and it loads the row from
     * the table; finishing here keeps one alert screen per navigation step.
     */
    public void nextpre(int offset){
        Intent i = new Intent(AlertActivity.this, AlertActivity.class);
        i.putExtra("offset",offset);
        startActivity(i);
        finish();
    }

    public void setyoutube_video_img(String ytexp){
        vidid = link.replace(ytexp,"");
        String img = "https://img.youtube.com/vi/" + vidid + "/sddefault.jpg";
        playbutton.setVisibility(View.VISIBLE);
        Glide.with(this)
                .load(img)
                .placeholder(getResources().getDrawable(R.drawable.placeholder))
                .into(imageview);

    }

    /**
     * Opens its own helper database rather than the one from openDatabase, and closes it
     * afterwards. Any exception from the update is ignored, leaving the row's status as it was.
     */
    public void update_read_status_Alert(Integer id) {
        SqliteHelperClass sqliteHelperClass = new SqliteHelperClass(this);
        SQLiteDatabase db = sqliteHelperClass.getReadableDatabase();
        ContentValues cv = new ContentValues();
        cv.put("status", "1");
        try {
            db.update("alerts", cv, "_id=" + id, null);
        } catch (Exception e) {
        }
        db.close();

    }

    public void sharenow(View view) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.app_name));
        // The shared text is the title, the detail and a store listing URL built from this app's
        // package name.
        String shareMessage = (title + "\n" + detail + "\n Find at - \n https://play.google.com/store/apps/details?id=" + getPackageName());
        intent.putExtra(Intent.EXTRA_TEXT, shareMessage);
        startActivity(Intent.createChooser(intent, "How do you want to share?"));

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        gohome();
    }

    @Override
    public void onPause() {
        // Releasing the engine here stops speech whenever the screen leaves the foreground.
        if(textToSpeech !=null){
            textToSpeech.stop();
            textToSpeech.shutdown();
        }
        super.onPause();
    }

    public void gohome() {
        if (textToSpeech != null) {
            textToSpeech.stop();
            textToSpeech.shutdown();
        }

            // When this is the only activity in its task, the alert list is started so there is
            // somewhere to return to; otherwise this screen just finishes.
            if (isTaskRoot()) {
                Intent i = new Intent(this, AlertListActivity.class);
                startActivity(i);
            } else {
                finish();
            }

    }

    @Override
    public void onDestroy() {
        if (textToSpeech != null) {
            textToSpeech.stop();
            textToSpeech.shutdown();
        }
        super.onDestroy();
    }

    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
        switch (item.getItemId()) {
            case android.R.id.home:
                // Respond to the action bar's Up/Home button
                gohome();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Returning true without inflating anything gives an empty options menu; the Up button still
     * comes from the action bar.
     */
    public boolean onCreateOptionsMenu(Menu menu) {
        return true;
    }


}
