/*
 * Starts NotificationClickActivity with each type extra in ROUTES and checks where it sends the
 * user. Online, it first starts MyService and starts the routed activity only after two seconds of
 * main-looper time. Offline, it routes at once and starts no service. Each routed intent must
 * carry NEW_TASK together with CLEAR_TASK, and for page and qu it must carry 10000 in the named
 * extra.
 */
package com.zaltedex.general_science.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.zaltedex.general_science.LoopbackServer;
import com.zaltedex.general_science.activity.quiz.QuizListActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class NotificationClickActivityTest {

    // type extra, the screen it routes to, and the extra that screen gets with 10000
    static final Object[][] ROUTES = {
            {"page", PageslistActivity.class, "page"},
            {"qu", QuizListActivity.class, "position"},
            {null, MainActivity.class, null}};

    /**
     * A null type leaves the extra out entirely, which must route to MainActivity.
     */
    static NotificationClickActivity tap(String type) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NotificationClickActivity.class);
        if (type != null) {
            intent.putExtra("type", type);
        }
        return Robolectric.buildActivity(NotificationClickActivity.class, intent).setup().get();
    }

    static void assertRoute(Object[] route, Intent intent) {
        assertEquals(((Class<?>) route[1]).getName(), intent.getComponent().getClassName());
        if (route[2] != null) {
            // QuizListActivity clamps this 10000 to its last row with Math.min, and
            // PageslistActivity only checks for catid, so a page extra lists all pages.
            assertEquals(10000, intent.getIntExtra((String) route[2], 0));
        }
        // Flags are compared exactly, so any additional flag fails the test.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, intent.getFlags());
    }

    @Test
    public void onlineStartsTheQuestionSyncThenRoutesAfterTwoSeconds() {
        for (Object[] route : ROUTES) {
            NotificationClickActivity activity = tap((String) route[0]);
            assertEquals(MyService.class.getName(), shadowOf(activity).getNextStartedService().getComponent().getClassName());
            assertNull(shadowOf(activity).getNextStartedActivity());
            // Advances the main looper's clock by two seconds so that the delayed routing runs.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
            assertRoute(route, shadowOf(activity).getNextStartedActivity());
        }
    }

    @Test
    public void offlineRoutesAtOnceWithoutSync() {
        LoopbackServer.offline();
        for (Object[] route : ROUTES) {
            NotificationClickActivity activity = tap((String) route[0]);
            assertRoute(route, shadowOf(activity).getNextStartedActivity());
            assertNull(shadowOf(activity).getNextStartedService());
        }
    }
}
