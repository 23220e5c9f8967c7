/*
 * Turns each incoming push message into a system notification and, for some message types, a
 * stored alert row. onMessageReceived reads the data payload and saves alert-like types through
 * saveAlert into the alerts table. It then sets a shared preference flag and calls
 * sendNotification, which picks a sound, sets up the channel and either waits for Glide to fetch
 * the image or posts at once through createNotification. pendingIntent chooses the activity opened
 * on tap. myPersonalData is rebuilt at the start of onMessageReceived and onNewToken, and the
 * notification methods use that instance.
 */
package com.zaltedex.general_science.alerts;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ContentValues;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.NotificationCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.zaltedex.general_science.R;
import com.zaltedex.general_science.activity.NotificationClickActivity;
import com.zaltedex.general_science.activity.PageslistActivity;
import com.zaltedex.general_science.activity.utils.MyPersonalData;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

public class MyFirebaseMessagingService  extends FirebaseMessagingService {
    MyPersonalData myPersonalData;
    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {

        myPersonalData =  new MyPersonalData(getApplicationContext());
        //Get the title
        String title = remoteMessage.getData().get("title") == null ? ""
                :remoteMessage.getData().get("title");
        //Get message
        String message = remoteMessage.getData().get("message") == null ? ""
                :remoteMessage.getData().get("message");

        // A missing date falls back to today in dd.MM.yyyy form, so every saved row gets a date
        // string.
        String dated = remoteMessage.getData().get("dated") == null
                ? myPersonalData.todayDate("dd.MM.yyyy")
                :remoteMessage.getData().get("dated");
        String type = remoteMessage.getData().get("type") == null
                ? ""
                :remoteMessage.getData().get("type");
        // May stay null: saveAlert stores it as it is, and sendNotification treats null and empty
        // alike as no image.
        String imglink = remoteMessage.getData().get("link");
        // The pattern must match the whole string, ignoring case, so "Alert" or "DAILYMSG" are
        // saved while "up" or an empty type are not.
        if(type.matches("(?i)alert|dailymsg|inspirational|other")) {
            saveAlert(title, message,imglink,dated);
        }
        // Set for every message regardless of type, before the notification is built.
        myPersonalData.storeSharedPref("catnewdata","1");
        // HTML is stripped only for display; saveAlert above received the raw title and message.
        sendNotification(myPersonalData.
                        removeHtml(title),
                myPersonalData.removeHtml(message), imglink,type);
    }

    @Override
    public void onNewToken(String s) {
        myPersonalData =  new MyPersonalData(getApplicationContext());
        // Each new registration token overwrites the stored "uid" value.
        myPersonalData.storeSharedPref("uid", s);
    }
    //This method is only generating push notification
    private void sendNotification(String title,String message,String imglink, String type) {
        boolean notisound =myPersonalData.getBooleanDefaultPref("notisound");
        final  Uri soundUri;
        String channelId = getString(R.string.CHANNEL_ID);
        // Any non-empty stored value selects the bundled quiteimpressed raw sound; the stored text
        // itself is never used as a path.
        String sndpath = myPersonalData.readSharedPref("noti_sound");
        if(sndpath.equals("")){
            soundUri  =  RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        }
        else{
            soundUri  =  Uri.parse("android.resource://" + getApplicationContext().getPackageName() + "/raw/quiteimpressed"  );
        }
         final NotificationManager  notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
         // Time-derived value passed to notify as the notification id; posting with an id that is
         // already showing replaces that notification.
         final Integer timestamp = (int) System.currentTimeMillis() / 1000;
        // On Android 8 and later the channel's importance and sound decide how the notification
        // alerts, and creating a channel whose id already exists keeps the settings it already
        // has. The channel name is the same string as its id.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            int importance = NotificationManager.IMPORTANCE_HIGH;
            NotificationChannel mChannel = new NotificationChannel(
                    channelId, getString(R.string.CHANNEL_ID), importance);
            notificationManager.createNotificationChannel(mChannel);
        }
        // With an image link the notification is posted only from onResourceReady, after Glide has
        // decoded the bitmap; without one it is posted at once.
        if(imglink != null && !imglink.equals("")){
        Glide.with(this).asBitmap().load(imglink).
        diskCacheStrategy(DiskCacheStrategy.ALL).
                into(new CustomTarget<Bitmap>() {
            @Override
            public void onResourceReady(@NonNull Bitmap bitmap, @Nullable Transition<? super Bitmap> transition) {
                createNotification(notificationManager, channelId,title,message, bitmap,soundUri,
                        pendingIntent(title,message,imglink,type),timestamp);
            }
            @Override
            public void onLoadCleared(@Nullable Drawable placeholder) {
            }
        });
        } else {
            createNotification(notificationManager, channelId,title,message, null,soundUri,
                    pendingIntent(title,message,imglink,type),timestamp);
        }
    }
    /**
     * The two builders differ in style: with a bitmap it becomes the large icon and the expanded
     * big picture, bigLargeIcon(null) hiding the thumbnail when expanded; without one BigTextStyle
     * is used. setSound and setPriority only take effect below Android 8, where no channel
     * governs. The message passes through removeHtml a second time here.
     */
    public void createNotification(NotificationManager notificationManager,String CHANNEL_ID,
                                   String title, String message,
                                   Bitmap imageBitmap, Uri soundUri, PendingIntent contentIntent,
                                   Integer ID) {
       if(imageBitmap!=null){
           NotificationCompat.Builder notificationBuilder =
                   new NotificationCompat.Builder(getApplicationContext(), CHANNEL_ID)
                           .setSmallIcon(R.drawable.ic_stat_ic_notification)
                           .setContentTitle(title.trim())
                           .setContentText(myPersonalData.removeHtml(message.trim()))
                           .setAutoCancel(true)
                           .setPriority(NotificationCompat.PRIORITY_MAX)
                           .setLargeIcon(imageBitmap)
                           .setStyle(new NotificationCompat.BigPictureStyle()
                                   .bigPicture(imageBitmap)
                                   .bigLargeIcon(null))
                           .setSound(soundUri)
                           .setContentIntent(contentIntent);
           notificationManager.notify(ID, notificationBuilder.build());
       } else {
           NotificationCompat.Builder notificationBuilder =
                   new NotificationCompat.Builder(getApplicationContext(), CHANNEL_ID)
                           .setSmallIcon(R.drawable.ic_stat_ic_notification)
                           .setContentTitle(title.trim())
                           .setContentText(myPersonalData.removeHtml(message.trim()))
                           .setPriority(NotificationCompat.PRIORITY_MAX)
                           .setAutoCancel(true)
                           .setStyle(new NotificationCompat.BigTextStyle())
                           .setSound(soundUri)
                           .setContentIntent(contentIntent);
           notificationManager.notify(ID, notificationBuilder.build());
       }
    }
    /**
     * Routes the tap: "up" opens PageslistActivity, the four alert types open AlertActivity, and
     * anything else opens NotificationClickActivity. These are exact, case-sensitive comparisons,
     * so a type of "Alert" lands in the last branch.
     */
    public PendingIntent pendingIntent(String title,String message,String imglink,String type) {
        Intent intent;
        if (type.equals("up")) {
            intent = new Intent(this, PageslistActivity.class);
        } else if (type.equals("alert") || type.equals("dailymsg") ||
                type.equals("inspirational") || type.equals("other")) {
            intent = new Intent(this, AlertActivity.class);
        } else {
            intent = new Intent(this, NotificationClickActivity.class);
        }
        intent.putExtra("title", title);
        intent.putExtra("message", message);
        intent.putExtra("link", imglink);
        intent.putExtra("type", type);
        // If the target activity is already running in the task, the activities above it are
        // closed instead of another copy being stacked on top.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // Android 12 and later require a mutability flag on PendingIntents. A request code of its
        // own keeps each notification's extras apart from an earlier one's.
        return PendingIntent.
                getActivity(this,
                        (int) System.currentTimeMillis(),
                        intent,
                        PendingIntent.FLAG_IMMUTABLE);
    }
    /**
     * Opens a new helper on each call and closes the database after the insert; the type column is
     * not filled, and status starts as "0".
     */
    public void saveAlert(String title, String msg, String link, String dated){
        SqliteHelperClass dbHelper = new SqliteHelperClass(this);
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        ContentValues cv = new ContentValues();
        cv.put(SqliteHelperClass.TITLE, title);
        cv.put(SqliteHelperClass.MSG, msg);
        cv.put(SqliteHelperClass.LINK, link);
        cv.put(SqliteHelperClass.DATED, dated);
        cv.put(SqliteHelperClass.STATUS, "0");
        try {
            db.insert(SqliteHelperClass.TABLE_NAME, null, cv);
        } catch (Exception e) {

        }
        db.close();
    }

}
