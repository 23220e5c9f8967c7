package com.zaltedex.general_science.alerts;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.database.DatabaseUtils;

import com.google.firebase.messaging.RemoteMessage;
import com.zaltedex.general_science.activity.NotificationClickActivity;
import com.zaltedex.general_science.activity.utils.MyPersonalData;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MyFirebaseMessagingServiceTest {

    Application app;
    MyFirebaseMessagingService service;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        service = Robolectric.buildService(MyFirebaseMessagingService.class).create().get();
    }

    Intent receive(String type, String title) {
        service.onMessageReceived(new RemoteMessage.Builder("app").addData("type", type).addData("title", title)
                .addData("message", "<p>संदेश</p>").addData("dated", "20.04.2023").build());
        List<Notification> posted = shadowOf(app.getSystemService(NotificationManager.class)).getAllNotifications();
        assertEquals(title, posted.get(0).extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        return shadowOf(posted.get(0).contentIntent).getSavedIntent();
    }

    String saved() {
        return DatabaseUtils.stringForQuery(new SqliteHelperClass(app).getReadableDatabase(),
                "SELECT group_concat(title || '|' || message || '|' || dated || '|' || status, ';') FROM alerts", null);
    }

    @Test
    public void alertIsSavedAndItsNotificationOpensIt() {
        Intent tap = receive("alert", "परीक्षा सूचना");
        assertEquals("परीक्षा सूचना|<p>संदेश</p>|20.04.2023|0", saved());
        assertEquals(AlertActivity.class.getName(), tap.getComponent().getClassName());
        assertEquals("परीक्षा सूचना", tap.getStringExtra("title"));
    }

    @Test
    public void twoAlertsEachOpenTheirOwnText() throws InterruptedException {
        for (String title : new String[]{"पहली", "दूसरी"}) {
            service.onMessageReceived(new RemoteMessage.Builder("app").addData("type", "alert").addData("title", title).build());
            // A second later: each notification's id is the time in seconds.
            Thread.sleep(1000);
        }
        List<Notification> posted = shadowOf(app.getSystemService(NotificationManager.class)).getAllNotifications();
        assertEquals(2, posted.size());
        for (Notification notification : posted) {
            assertEquals(notification.extras.getCharSequence(Notification.EXTRA_TITLE).toString(),
                    shadowOf(notification.contentIntent).getSavedIntent().getStringExtra("title"));
        }
    }

    @Test
    public void questionMessageIsNotSavedAndItsNotificationRoutesByType() {
        Intent tap = receive("qu", "नए प्रश्न");
        assertEquals(null, saved());
        assertEquals(NotificationClickActivity.class.getName(), tap.getComponent().getClassName());
        assertEquals("qu", tap.getStringExtra("type"));
    }

    @Test
    public void newTokenIsStoredAsUid() {
        service.onNewToken("token-123");
        assertEquals("token-123", new MyPersonalData(app).readSharedPref("uid"));
    }
}
