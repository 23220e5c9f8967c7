/*
 * Fetches article pages newer than the highest local page id, inserts them into the local pages
 * table, then notifies the user and opens the page list. onHandleIntent calls
 * makeJsonArrayRequestforPages, which opens the database into a field, builds the URL from
 * maxIdpages and queues a Volley request. Its listener inserts each object, counts the rows and
 * calls sendNotification when any went in. The helper is closed by whichever listener Volley runs,
 * not by the method that queued the request.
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

public class MyServicePages extends IntentService {

    private NotificationManager mNotificationManager;
    /**
     * Pages inserted by the current response; reset at the start of each onResponse.
     */
    private int updateqcount;
    /**
     * Shared between the request method and its listener; it stays open from queueing until a
     * listener closes the helper.
     */
    private SQLiteDatabase database;
    private static final String DB_NAME = MyPersonalData.dbname();


    public MyServicePages() {
        // The name passed here only labels the worker thread.
        super("MyService");

    }

    @Override
    protected void onHandleIntent(Intent intent) {
        // Queues the request and returns; the inserts happen later, in the Volley listener.
        makeJsonArrayRequestforPages();
    }


    /**
     * Reads MAX(_id) from pages on a helper of its own. It is used for the URL and, after the
     * inserts, as the id the page list receives from the notification.
     */
    public int maxIdpages() {
        ExternalDbOpenHelper dbOpenHelper = new ExternalDbOpenHelper(this, DB_NAME);
        // A handle of its own, closed here; the response callback inserts through the field.
        SQLiteDatabase database = dbOpenHelper.openDataBase();
        String query = "select MAX(_id) as maxidapp from pages";
        int maxId = 0;
        Cursor c1 = database.rawQuery(query, null);
        c1.moveToFirst();
        maxId = c1.getInt(0);
        c1.close();
        dbOpenHelper.close();
        return maxId;
    }


    private void makeJsonArrayRequestforPages() {
        ExternalDbOpenHelper dbOpenHelper = new ExternalDbOpenHelper(this, DB_NAME);
        database = dbOpenHelper.openDataBase();

        // Example: a local max of 40 asks the update script for pages after qid=40.
        String url = MyPersonalData.weblink() + "arrayofupdatesenc.php?qid=" + maxIdpages();


        // JSONArray request
        JsonArrayRequest req = new JsonArrayRequest(url,
                new Response.Listener<JSONArray>() {


                    @Override
                    public void onResponse(JSONArray response) {

                        // The count is the number of rows inserted.
                        try {
                            // Parsing json array response
                            // loop through each json object
                            updateqcount = 0;
                            for (int i = 0; i < response.length(); i++) {

                                // A missing key makes getString throw JSONException, which ends
                                // the loop; pages inserted before it stay.
                                JSONObject quesjobj = (JSONObject) response.get(i);

                                String vid = quesjobj.getString("id");
                                String page_title = quesjobj.getString("page_title");
                                String page_content = quesjobj.getString("page_content");
                                String catid = quesjobj.getString("catid");
                                String page_img = quesjobj.getString("page_img");
                                String dated = quesjobj.getString("dated");
                                String user = quesjobj.getString("user");


                                ContentValues values = new ContentValues();
                                values.put("_id", vid);
                                values.put("page_title", page_title);
                                values.put("page_content", page_content);
                                values.put("catid", catid);
                                values.put("page_img", page_img);
                                // likedqu, status and link are not in the response and start as
                                // empty strings.
                                values.put("likedqu", "");
                                values.put("status", "");
                                values.put("dated", dated);
                                values.put("user", user);
                                values.put("link", "");

                                // The count rises only after insertOrThrow returns, so it equals
                                // the number of pages added.
                                database.insertOrThrow("pages", null, values);
                                updateqcount++;

                            }

                        } catch (JSONException e) {
                            // A parse error shows the errorupdate message; pages added before it
                            // still count toward the notification.
                            e.printStackTrace();
                            Toast.makeText(getApplicationContext(), getString(R.string.errorupdate), Toast.LENGTH_LONG).show();

                        }

                        // Type 0 selects the page list and the "articles" wording; the last
                        // argument is the highest page id after the inserts.
                        if (updateqcount > 0)
                            sendNotification("सामान्य विज्ञान लेख", updateqcount, 0, maxIdpages());
                        // Closes the helper whose database the loop wrote through.
                        dbOpenHelper.close();
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // On a failed request nothing is inserted or shown; only the helper is closed.
                dbOpenHelper.close();


            }

        });

        // Adding request to request queue
        AppController.getInstance().addToRequestQueue(req);

    }


    /**
     * Follows the same flow as the question service's notifier, but takes its channel from the
     * CHANNEL_ID string.
     */
    private void sendNotification(String nType, Integer updateCount, int notiType, int lastid) {
        // Random id from 1 to 999; for example, Math.random() of 0.25 gives 250, so successive
        // notifications usually stand apart.
        int id = (int) (Math.random() * 999.0 + 1.0);
        String notiWhat = "articles";
        mNotificationManager = (NotificationManager)
                getSystemService(Context.NOTIFICATION_SERVICE);
        Intent notificationIntent = new Intent(this, QuizListActivity.class);
        notificationIntent.putExtra("position", 10000);
        if (notiType == 0) {
            // With notiType 0, the quiz intent and its position extra are discarded in favour of
            // PageslistActivity.
            notificationIntent = new Intent(this, PageslistActivity.class);
        } else {
            notiWhat = "questions";

        }
        notificationIntent.putExtra("page", lastid);
        // Needed because the activity is started from a service rather than from an activity.
        notificationIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // Opens the page list immediately, in addition to the notification posted below.
        startActivity(notificationIntent);
        // Android 12+ requires an explicit mutability flag. FLAG_UPDATE_CURRENT gives an existing
        // request-code-0 intent the new extras.
        PendingIntent contentIntent = PendingIntent.getActivity(this, 0,
                notificationIntent, (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S ? PendingIntent.FLAG_MUTABLE : 0)
                        | PendingIntent.FLAG_UPDATE_CURRENT);

        // From Android 8 a notification shows only on an existing channel.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
            mNotificationManager.createNotificationChannel(new NotificationChannel(
                    getString(R.string.CHANNEL_ID), getString(R.string.CHANNEL_ID), NotificationManager.IMPORTANCE_HIGH));
        // Example text for 2 new pages: "New 2 articles added."
        NotificationCompat.Builder builder = new NotificationCompat.Builder(this, getString(R.string.CHANNEL_ID))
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
