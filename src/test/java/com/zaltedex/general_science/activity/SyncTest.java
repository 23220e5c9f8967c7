/*
 * Runs the question sync (MyService) and the page sync (MyServicePages) against LoopbackServer
 * with canned JSON replies whose text fields are Base64. It checks the database rows, the
 * SharedPreferences markers, the notification and the activity each sync starts. setUp restarts
 * the server before each test, which clears earlier requests and replies and points the weblink
 * setting at it. The services answer asynchronously, so the tests poll the main looper with
 * LoopbackServer.await until a notification or request appears.
 */
package com.zaltedex.general_science.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;
import android.util.Base64;

import com.zaltedex.general_science.LoopbackServer;
import com.zaltedex.general_science.activity.quiz.QuizListActivity;
import com.zaltedex.general_science.activity.utils.MyPersonalData;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.nio.charset.StandardCharsets;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SyncTest {

    Application app;
    SQLiteDatabase database;
    NotificationManager notifications;

    @Before
    public void setUp() throws Exception {
        // Runs before every test, so the server's address is in the weblink property and no
        // requests or replies are left from the previous test.
        LoopbackServer.start();
        app = RuntimeEnvironment.getApplication();
        database = new MyPersonalData(app).openDatabase(app);
        notifications = app.getSystemService(NotificationManager.class);
    }

    /**
     * NO_WRAP keeps the encoding on one line, so it can sit inside a JSON string without a line
     * break.
     */
    static String b64(String text) {
        return Base64.encodeToString(text.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
    }

    /**
     * Builds one question object as the server's JSON holds it: text, options and explanation in
     * Base64, id and catid as strings, an empty img and yourans 0.
     */
    static String question(int id, String text, String ans) {
        return "{\"id\":\"" + id + "\",\"question\":\"" + b64(text) + "\",\"opta\":\"" + b64("क") + "\",\"optb\":\"" + b64("ख")
                + "\",\"optc\":\"" + b64("ग") + "\",\"optd\":\"" + b64("घ") + "\",\"ans\":\"" + ans
                + "\",\"catid\":\"1\",\"explanation\":\"" + b64("nothing") + "\",\"img\":\"\",\"yourans\":\"0\"}";
    }

    String text(String sql) {
        return DatabaseUtils.stringForQuery(database, sql, null);
    }

    void awaitNotification() throws InterruptedException {
        LoopbackServer.await(() -> !shadowOf(notifications).getAllNotifications().isEmpty());
    }

    @Test
    public void questionSyncInsertsNewQuestionsMovesTheMarkersAndNotifies() throws Exception {
        // Read before the sync, so the test can show that the duplicate id 16 was not overwritten.
        String before = text("SELECT question FROM questions WHERE _id = 16");
        // Question 16 exists already: it is skipped, the rows after it still go in.
        LoopbackServer.reply("arrayofquenc.php", 200,
                "[" + question(16, "दोहराया गया", "a") + "," + question(17, "नया प्रश्न", "b") + "," + question(18, "और एक", "c") + "]");
        // This marker of 16 becomes the qid query parameter; after the sync it moves into
        // lastquid, and lastquidnow becomes 18, the highest new id.
        PreferenceManager.setLastquidnow(16, app);

        // onHandleIntent is called directly on the created service, with an empty intent.
        Robolectric.buildService(MyService.class).create().get().onHandleIntent(new Intent());
        awaitNotification();

        assertEquals(List.of("arrayofquenc.php?qid=16"), LoopbackServer.requests);
        assertEquals(before, text("SELECT question FROM questions WHERE _id = 16"));
        assertEquals("नया प्रश्न", new MyPersonalData(app).decodeBase64(text("SELECT question FROM questions WHERE _id = 17")));
        // ans, yourans, dated and img joined with bars: c from the reply, yourans 0, dated 0 and
        // an empty img.
        assertEquals("c|0|0|", text("SELECT ans || '|' || yourans || '|' || dated || '|' || img FROM questions WHERE _id = 18"));
        assertEquals(16, app.getSharedPreferences("quizmarkers", 0).getInt("lastquid", -1));
        assertEquals(18, PreferenceManager.getLastquidnow(app));

        Notification notification = shadowOf(notifications).getAllNotifications().get(0);
        // Two questions were added, 17 and 18; the duplicate 16 is not counted.
        assertEquals("New 2 questions added.", notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        Intent opened = shadowOf(app).getNextStartedActivity();
        assertEquals(QuizListActivity.class.getName(), opened.getComponent().getClassName());
        // Opened in a task of its own, without clearing the task the user is in.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK, opened.getFlags());
        // position 10000 makes the quiz list scroll to its last quiz, and page carries the highest
        // new id, 18.
        assertEquals(10000, opened.getIntExtra("position", 0));
        assertEquals(18, opened.getIntExtra("page", 0));
        assertEquals(QuizListActivity.class.getName(),
                shadowOf(notification.contentIntent).getSavedIntent().getComponent().getClassName());
    }

    @Test
    public void questionSyncServerErrorChangesNothing() throws Exception {
        LoopbackServer.reply("arrayofquenc.php", 500, "");
        Robolectric.buildService(MyService.class).create().get().onHandleIntent(new Intent());
        // The 500 reply still counts as one request; the sleep and idle then give any late
        // callback time to run before the test checks that nothing changed.
        LoopbackServer.await(() -> LoopbackServer.requests.size() == 1);
        Thread.sleep(200);
        shadowOf(Looper.getMainLooper()).idle();
        // 16 is the bundled question count, and lastquidnow stays at the default 0.
        assertEquals("16", text("SELECT COUNT(*) FROM questions"));
        assertEquals(0, PreferenceManager.getLastquidnow(app));
        assertTrue(shadowOf(notifications).getAllNotifications().isEmpty());
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void pageSyncInsertsNewPagesAndOpensThePagesList() throws Exception {
        LoopbackServer.reply("arrayofupdatesenc.php", 200, "[{\"id\":\"7\",\"page_title\":\"" + b64("गुरुत्वाकर्षण")
                + "\",\"page_content\":\"<p>...</p>\",\"catid\":\"1\",\"page_img\":\"0\",\"dated\":\"2023-04-20\",\"user\":\"admin\"}]");

        Robolectric.buildService(MyServicePages.class).create().get().onHandleIntent(new Intent());
        awaitNotification();

        // No page marker is set here, yet the page sync asks for pages after id 6.
        assertEquals(List.of("arrayofupdatesenc.php?qid=6"), LoopbackServer.requests);
        // likedqu, status and link, which the reply does not send, must be empty strings: a NULL
        // in SQLite's || would make the whole result NULL.
        assertEquals("1|0|2023-04-20|admin|||", text("SELECT catid || '|' || page_img || '|' || dated || '|' || user || '|' || likedqu"
                + " || '|' || status || '|' || link FROM pages WHERE _id = 7"));
        Notification notification = shadowOf(notifications).getAllNotifications().get(0);
        assertEquals("New 1 articles added.", notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        // Posted on the app's channel, which exists, so Android 8 and later show it.
        assertNotNull(notifications.getNotificationChannel(notification.getChannelId()));
        Intent opened = shadowOf(app).getNextStartedActivity();
        assertEquals(PageslistActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK, opened.getFlags());
        // page carries the new page's id, 7.
        assertEquals(7, opened.getIntExtra("page", 0));
    }
}
