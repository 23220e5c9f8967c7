/*
 * Lists every stored alert and fills an empty or near-empty alerts table from the server. onCreate
 * queries all rows into AlertCursorAdapter; when there is at most one row it shows a waiting box,
 * and loadalertsdatalist fetches alerts through AlertsListViewModel, decodes each field with
 * decodeBase64, inserts them with status "0", sets the "alertsadded" preference and starts this
 * screen again to requery. Tapping an item opens AlertActivity with the item's position as the row
 * offset.
 */
package com.zaltedex.general_science.alerts;

import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.LiveData;

import com.zaltedex.general_science.R;
import com.zaltedex.general_science.activity.MainActivity;
import com.zaltedex.general_science.activity.utils.MyPersonalData;
import com.google.android.material.snackbar.Snackbar;

import java.util.List;

public class AlertListActivity extends AppCompatActivity {

    Toolbar toolbar;
    MyPersonalData myPersonalData;
    int countAlerts;
    RelativeLayout relativelayout;
    ProgressBar progressBar2;

    FrameLayout adContainerView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.maincategory);
        toolbar = findViewById(R.id.view);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setTitle(getResources().getString(R.string.alerts));
        }
        myPersonalData = new MyPersonalData(this);

        // Each opening of this screen stores an empty string under this key.
        myPersonalData.storeSharedPref("catnewdata100","");

        SQLiteDatabase database = myPersonalData.openDatabase(AlertListActivity.this);
        relativelayout = findViewById(R.id.relativelayout);
        progressBar2 = findViewById(R.id.progressBar2);
        progressBar2.setVisibility(View.GONE);
        ListView listView = findViewById(R.id.listView1);
        String sql = "SELECT * FROM " + "alerts";
        // The cursor stays open for the adapter and is closed in onDestroy.
        Cursor cursorCat = database.rawQuery(sql, null);

        listView.setAdapter(new AlertCursorAdapter(this, R.layout.alertlone, cursorCat, 0));
        // Rows are anchored to the bottom, so the last rows of the table are what appears first.
        listView.setStackFromBottom(true);
        countAlerts = cursorCat.getCount();

        LinearLayout nullbox = findViewById(R.id.nullbox);

        // With 0 or 1 rows a fetch is attempted and the waiting text shown; the banner ad is set
        // up only when there are two or more.
        if (countAlerts <= 1) {
            loadalertsdatalist();
            nullbox.setVisibility(View.VISIBLE);
            TextView notext = findViewById(R.id.notext);
            notext.setText(R.string.please_wait_or_see_after_sometime);

        } else {
            nullbox.setVisibility(View.GONE);

            //Main banner ad
            adContainerView =findViewById(R.id.ad_view_container);

            myPersonalData.showAdaptiveBanner(AlertListActivity.this,adContainerView,getResources().getString(R.string.ad_unit_id));
        }

        listView.setOnItemClickListener((parent, view, position, id) -> {
            Intent i = new Intent(this, AlertActivity.class);
            // position indexes the same unordered select that AlertActivity repeats with LIMIT 1
            // OFFSET, so the tapped row is the one shown.
            i.putExtra("offset",position);
            startActivity(i);

        });
    }

    public void loadalertsdatalist() {

        // Example: with one row and "alertsadded" already "yes", neither condition holds, so
        // nothing is fetched while the waiting box stays visible.
        if (countAlerts<1 || !myPersonalData.readSharedPref("alertsadded").equals("yes")) {

            if (myPersonalData.isConnectingToInternet()) {
                progressBar2.setVisibility(View.VISIBLE);

                // Fallback name used only if getPackageName returned null; the chosen name is sent
                // encoded with encodeBase64.
                String package_name = "com.zaltedex.science_questions_answers";
                if(getApplication().getPackageName() !=null) {
                    package_name = getApplication().getPackageName();
                }

                // Built with new, so this model starts with no list and sends a fresh request on
                // each call.
                AlertsListViewModel model = new AlertsListViewModel();
                LiveData<List<AlertsListModel>> liveData = model.getAlertsData("c2FoaW1l",myPersonalData.encodeBase64(package_name));
                // The observer follows this activity's lifecycle. On failure models is null: the
                // progress bar hides and nothing is inserted.
                liveData.observe(this, models -> {
                    progressBar2.setVisibility(View.GONE);
                    // The list is saved as received, still encoded and before the null check,
                    // under a key suffixed with versionNum.
                    myPersonalData.saveAlertsListArrayList(models, "alertsdata_"+myPersonalData.versionNum());
                                if (models != null && !models.isEmpty()) {
                            for (int i = 0; i < models.size(); i++) {

                                String title = models.get(i).getTitle();
                                String message = models.get(i).getMessage();
                                String link = models.get(i).getLink();
                                String dated = models.get(i).getDated();

                                title = myPersonalData.decodeBase64(title);
                                message = myPersonalData.decodeBase64(message);
                                link = myPersonalData.decodeBase64(link);
                                dated = myPersonalData.decodeBase64(dated);

                                saveAlert(title, message, link, dated);
                            }
                            myPersonalData.storeSharedPref("alertsadded","yes");
                            // This instance is not finished, so the new list screen is started on
                            // top of it.
                            startActivity(new Intent(this, AlertListActivity.class));
                        }
                });

            } else {

                Snackbar snackbar = Snackbar.make(relativelayout, "Connect your Internet to add Content!", Snackbar.LENGTH_INDEFINITE);
                snackbar.show();
            }
        }
    }

    public void saveAlert(String title, String message, String link, String dated) {
        SqliteHelperClass sqliteHelperClass = new SqliteHelperClass(this);
        SQLiteDatabase db = sqliteHelperClass.getWritableDatabase();
        ContentValues cv = new ContentValues();
        cv.put("title", title);
        cv.put("message", message);
        cv.put("link", link);
        cv.put("dated", dated);
        cv.put("status", "0");

        try {
            // _id is left to SQLite; insert errors are ignored, so a failed row is skipped and the
            // loop continues.
            db.insert("alerts", null, cv);
        } catch (Exception e) {
        }
        db.close();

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

    public boolean onCreateOptionsMenu(Menu menu) {
        return true;
    }

    public void gohome() {
            final Intent i = new Intent(this, MainActivity.class);
            // NEW_TASK with CLEAR_TASK empties the back stack, leaving MainActivity as the only
            // activity.
            i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(i);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        gohome();
    }

    @Override
    public void onDestroy() {
        ((AlertCursorAdapter) ((ListView) findViewById(R.id.listView1)).getAdapter()).getCursor().close();
        super.onDestroy();
    }


}
