package com.zaltedex.general_science.alerts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ContentValues;
import android.content.Intent;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;
import android.util.Base64;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.zaltedex.general_science.LoopbackServer;
import com.zaltedex.general_science.R;
import com.zaltedex.general_science.activity.utils.MyPersonalData;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.nio.charset.StandardCharsets;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AlertsTest {

    Application app;
    SQLiteDatabase alerts;

    @Before
    public void setUp() throws Exception {
        LoopbackServer.start();
        app = RuntimeEnvironment.getApplication();
        alerts = new SqliteHelperClass(app).getWritableDatabase();
    }

    static String b64(String text) {
        return Base64.encodeToString(text.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
    }

    void addAlert(String title, String message) {
        ContentValues cv = new ContentValues();
        cv.put("title", title);
        cv.put("message", message);
        cv.put("link", "");
        cv.put("status", "live");
        alerts.insert("alerts", null, cv);
    }

    String text(String sql) {
        return DatabaseUtils.stringForQuery(alerts, sql, null);
    }

    @Test
    public void emptyListFetchesTheServersAlertsSavesThemDecodedAndReopens() throws Exception {
        LoopbackServer.reply("apps_noti_api.php", 200, "[{\"title\":\"" + b64("नई सूचना") + "\",\"message\":\"" + b64("<b>विवरण</b>")
                + "\",\"link\":\"\",\"dated\":\"" + b64("20.04.2023") + "\"},{\"title\":\"" + b64("दूसरी") + "\",\"message\":\""
                + b64("दो") + "\",\"link\":\"\",\"dated\":\"\"}]");
        AlertListActivity list = Robolectric.buildActivity(AlertListActivity.class).setup().get();
        LoopbackServer.await(() -> shadowOf(list).peekNextStartedActivity() != null);

        assertEquals(List.of("apps_noti_api.php?apipin=c2FoaW1l&applink=" + java.net.URLEncoder.encode(
                new MyPersonalData(app).encodeBase64(app.getPackageName()), "UTF-8")), LoopbackServer.requests);
        assertEquals("नई सूचना|<b>विवरण</b>|20.04.2023|0;दूसरी|दो||0", text("SELECT group_concat(title || '|' || message || '|'"
                + " || dated || '|' || status, ';') FROM alerts"));
        assertEquals("yes", new MyPersonalData(app).readSharedPref("alertsadded"));
        assertEquals(AlertListActivity.class.getName(), shadowOf(list).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void offlineEmptyListShowsTheSnackbarAndFetchesNothing() {
        LoopbackServer.offline();
        AlertListActivity list = Robolectric.buildActivity(AlertListActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        TextView snackbar = list.findViewById(com.google.android.material.R.id.snackbar_text);
        assertEquals("Connect your Internet to add Content!", snackbar.getText().toString());
        assertTrue(LoopbackServer.requests.isEmpty());
    }

    @Test
    public void storedAlertsAreListedOpenedByOffsetAndDeletedFromTheirIcon() throws Exception {
        addAlert("पहली", "एक");
        addAlert("दूसरी", "दो");
        AlertListActivity list = Robolectric.buildActivity(AlertListActivity.class).setup().get();
        ListView listView = list.findViewById(R.id.listView1);
        assertEquals(2, listView.getAdapter().getCount());
        Thread.sleep(100);
        assertTrue(LoopbackServer.requests.isEmpty());

        shadowOf(listView).performItemClick(1);
        Intent open = shadowOf(list).getNextStartedActivity();
        assertEquals(AlertActivity.class.getName(), open.getComponent().getClassName());
        assertEquals(1, open.getIntExtra("offset", -1));

        View second = listView.getAdapter().getView(1, null, listView);
        assertEquals("दूसरी", ((TextView) second.findViewById(R.id.title_text)).getText().toString());
        second.findViewById(R.id.shareit).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("पहली", text("SELECT group_concat(title) FROM alerts"));
        assertEquals(AlertListActivity.class.getName(), shadowOf(list).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void oneAlertByOffsetIsShownMarkedReadNavigatedAndShared() {
        // With no stored alert, the screen opens empty.
        AlertActivity none = Robolectric.buildActivity(AlertActivity.class).setup().get();
        assertEquals("", ((TextView) none.findViewById(R.id.title_text)).getText().toString());
        addAlert("पहली", "एक");
        addAlert("दूसरी", "दो <b>मोटा</b>");
        addAlert("तीसरी", "तीन");
        AlertActivity alert = Robolectric.buildActivity(AlertActivity.class,
                new Intent(app, AlertActivity.class).putExtra("offset", 1)).setup().get();
        assertEquals("दूसरी", ((TextView) alert.findViewById(R.id.title_text)).getText().toString());
        assertEquals("दो मोटा", ((TextView) alert.findViewById(R.id.detail_text)).getText().toString());
        assertEquals("live|1|live", text("SELECT group_concat(status, '|') FROM alerts"));

        alert.findViewById(R.id.next).performClick();
        assertEquals(2, shadowOf(alert).getNextStartedActivity().getIntExtra("offset", -1));
        alert.findViewById(R.id.previous).performClick();
        assertEquals(0, shadowOf(alert).getNextStartedActivity().getIntExtra("offset", -1));

        AlertActivity last = Robolectric.buildActivity(AlertActivity.class,
                new Intent(app, AlertActivity.class).putExtra("offset", 2)).setup().get();
        assertEquals(View.GONE, last.findViewById(R.id.next).getVisibility());
        AlertActivity first = Robolectric.buildActivity(AlertActivity.class).setup().get();
        assertEquals("पहली", ((TextView) first.findViewById(R.id.title_text)).getText().toString());
        assertEquals(View.GONE, first.findViewById(R.id.previous).getVisibility());

        alert.findViewById(R.id.share_alert).performClick();
        Intent send = shadowOf(alert).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).startsWith("दूसरी\nदो <b>मोटा</b>\n"));
    }
}
