/*
 * Fetches quiz questions newer than the highest local question id from the server, copies them
 * into the local questions table, then alerts the user. onHandleIntent runs makeJsonArrayRequest,
 * which opens the database into a field, builds the URL from maxIdapp and queues a Volley request.
 * The listener inserts each returned object, passes the old and new highest ids to
 * PreferenceManager and, if any row went in, calls sendNotification. The request is only queued on
 * the worker thread, so the listener runs later and closes the helper itself; the error listener
 * does the same.
 */
package com.zaltedex.general_science.activity;

import android.app.IntentService;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Build;
import android.widget.Toast;

import androidx.core.app.NotificationCompat;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonArrayRequest;
import com.zaltedex.general_science.R;
import com.zaltedex.general_science.activity.quiz.QuizListActivity;
import com.zaltedex.general_science.activity.utils.MyPersonalData;
import com.zaltedex.general_science.dbhelper.ExternalDbOpenHelper;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MyService extends IntentService {

    private NotificationManager mNotificationManager;
    /**
     * Rows inserted by the current response; reset to 0 at the start of each onResponse and read
     * after the loop to decide whether to notify.
     */
    private int updateqcount;
    /**
     * Value read back from PreferenceManager in onResponse and compared with the table's highest
     * id after the inserts.
     */
    int lastquidnow;
    /**
     * Handle opened in makeJsonArrayRequest and written through by the listener; it stays open
     * from queueing until a listener closes its helper.
     */
    private SQLiteDatabase database;
    private static final String DB_NAME = MyPersonalData.dbname();


    /**
     * The name passed here labels the worker thread that runs onHandleIntent.
     */
    public MyService() {
        super("MyService");

    }

    @Override
    protected void onHandleIntent(Intent intent) {
        // Only queues the request and returns; the IntentService can stop after this returns,
        // while the Volley listeners still run later.
        makeJsonArrayRequest();
    }

    /**
     * Reads MAX(_id) from questions through a fresh helper. It is called to build the URL, after
     * the inserts, and for the notification's page extra, so each call sees the rows added so far.
     */
    public int maxIdapp() {
        ExternalDbOpenHelper dbOpenHelper = new ExternalDbOpenHelper(this, DB_NAME);
        // A handle of its own, closed here; the response callback writes through the field.
        SQLiteDatabase database = dbOpenHelper.openDataBase();
        String query = "select MAX(_id) as maxidapp from questions";
        int maxId = 0;
        Cursor c1 = database.rawQuery(query, null);
        c1.moveToFirst();
        maxId = c1.getInt(0);
        c1.close();
        dbOpenHelper.close();
        return maxId;
    }

    private void makeJsonArrayRequest() {
        ExternalDbOpenHelper dbOpenHelper = new ExternalDbOpenHelper(this, DB_NAME);
        database = dbOpenHelper.openDataBase();

        // The server is asked for questions after the highest local id: with a local max of 250
        // the URL ends in qid=250.
        String url = MyPersonalData.weblink() + "arrayofquenc.php?qid=" + maxIdapp();
        // JSONArray request
        JsonArrayRequest req = new JsonArrayRequest(url,
                new com.android.volley.Response.Listener<JSONArray>() {


                    @Override
                    public void onResponse(JSONArray response) {

                        // The count is the number of rows inserted, so rows rejected below are
                        // not counted in the notification.
                        try {
                            // Parsing json array response
                            // loop through each json object
                            updateqcount = 0;
                            for (int i = 0; i < response.length(); i++) {

                                // Each element is cast to JSONObject. getString on any missing key
                                // throws JSONException, which ends the whole loop in the outer
                                // catch; rows already inserted stay.
                                JSONObject quesjobj = (JSONObject) response.get(i);
                                String vid = quesjobj.getString("id");
                                String question = quesjobj.getString("question");
                                String opta = quesjobj.getString("opta");
                                String optb = quesjobj.getString("optb");
                                String optc = quesjobj.getString("optc");
                                String optd = quesjobj.getString("optd");
                                String ans = quesjobj.getString("ans");
                                String catid = quesjobj.getString("catid");
                                String explanation = quesjobj.getString("explanation");
                                String img = quesjobj.getString("img");
                                String yourans = quesjobj.getString("yourans");


                                ContentValues values = new ContentValues();
                                values.put("_id", vid);
                                values.put("question", question);
                                values.put("opta", opta);
                                values.put("optb", optb);
                                values.put("optc", optc);
                                values.put("optd", optd);
                                values.put("ans", ans);
                                values.put("catid", catid);
                                values.put("explanation", explanation);
                                values.put("img", img);
                                values.put("yourans", yourans);
                                // A failing insert is swallowed so that one rejected row does not
                                // stop the rest of the array.
                                try {
                                    database.insertOrThrow("questions", null, values);
                                    updateqcount++;
                                } catch (Exception e) {

                                }

                            }

                            // Example: a stored value of 120 and a table max of 135 after
                            // inserting pass 120 to setLastquid and 135 to setLastquidnow. If the
                            // stored value is not below the max, neither setter runs.
                            lastquidnow = PreferenceManager.getLastquidnow(getBaseContext());
                            if (lastquidnow < maxIdapp()) {

                                PreferenceManager.setLastquid(lastquidnow, getBaseContext());
                                PreferenceManager.setLastquidnow(maxIdapp(), getBaseContext());

                            }

                        } catch (JSONException e) {
                            // A parse error shows the errorupdate message. The count still holds
                            // the rows inserted before the error, so a notification can follow.
                            e.printStackTrace();
                            Toast.makeText(getApplicationContext(), getString(R.string.errorupdate), Toast.LENGTH_LONG).show();

                        }

                        // Notification type 1 selects the quiz list and the "questions" wording;
                        // the last argument is the current highest question id.
                        if (updateqcount > 0)
                            sendNotification(getString(R.string.CHANNEL_ID), "सामान्य विज्ञान एप क्विज", updateqcount, 1, maxIdapp());
                        // Closes the helper opened in makeJsonArrayRequest, whose handle the loop
                        // wrote through.
                        dbOpenHelper.close();
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // On a network or server error nothing is inserted and no message is shown; only
                // the helper is released.
                dbOpenHelper.close();


            }

        });

        // Adding request to request queue
        AppController.getInstance().addToRequestQueue(req);

    }


    /**
     * Builds the target intent, opens that screen at once, and also posts a notification that
     * reopens it.
     */
    private void sendNotification(String channelid, String nType, Integer updateCount, int notiType, int lastid) {
        // Random notification id from 1 to 999: Math.random() is below 1, so 0.5 gives 500 and
        // values near 1 give 999. A fresh id keeps earlier notifications from being replaced.
        int id = (int) (Math.random() * 999.0 + 1.0);
        String notiWhat = "articles";
        mNotificationManager = (NotificationManager)
                getSystemService(Context.NOTIFICATION_SERVICE);
        // QuizListActivity with position 10000 is the default. notiType 0 replaces it with
        // PageslistActivity, dropping that extra, and keeps the "articles" wording.
        Intent notificationIntent = new Intent(this, QuizListActivity.class);
        notificationIntent.putExtra("position", 10000);
        if (notiType == 0) {
            notificationIntent = new Intent(this, PageslistActivity.class);
        } else {
            notiWhat = "questions";

        }
        // Both targets receive the highest id under "page".
        notificationIntent.putExtra("page", lastid);
        // Starting an activity from a service context requires FLAG_ACTIVITY_NEW_TASK.
        notificationIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // The screen opens here, whether or not the user later taps the notification.
        startActivity(notificationIntent);

        PendingIntent contentIntent;
        // From Android 12 a PendingIntent must state its mutability. On every version,
        // FLAG_UPDATE_CURRENT refreshes the extras of an existing request-code-0 intent.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            contentIntent = PendingIntent.getActivity(this, 0,
                    notificationIntent, PendingIntent.FLAG_MUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);

        } else {
            contentIntent = PendingIntent.getActivity(this, 0,
                    notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT);

        }

        // A channel id, and that channel, are required for the notification to show on Android 8
        // and later.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
            mNotificationManager.createNotificationChannel(new NotificationChannel(
                    channelid, channelid, NotificationManager.IMPORTANCE_HIGH));
        // Example text for 3 inserted questions: "New 3 questions added."
        NotificationCompat.Builder builder = new NotificationCompat.Builder(getApplicationContext(),channelid)
                .setSmallIcon(R.drawable.ic_noti)
                .setContentTitle(nType)
                .setContentText("New " + updateCount + " " + notiWhat + " added.")
                .setTicker(getString(R.string.app_name) + " : New " + updateCount + " " + notiWhat + " added !");

        // Auto-cancel removes the notification once it is tapped.
        builder.setAutoCancel(true);
        builder.setContentIntent(contentIntent);
        mNotificationManager.notify(id, builder.build());
    }


}
