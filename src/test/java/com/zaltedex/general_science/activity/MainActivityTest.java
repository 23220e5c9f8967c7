/*
 * Runs MainActivity under Robolectric against the bundled database. The launcher intent must
 * resolve to it, and its list must show three categories with their question counts. Tapping a row
 * must start PageslistActivity with that category's id. A second test checks that the page sync
 * service starts only while a network is connected.
 */
package com.zaltedex.general_science.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.zaltedex.general_science.LoopbackServer;
import com.zaltedex.general_science.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void launcherListsCategoriesWithQuestionCountsAndTapOpensPages() {
        Context context = RuntimeEnvironment.getApplication();
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        assertEquals(MainActivity.class.getName(), launch.getComponent().getClassName());

        MainActivity activity = Robolectric.buildActivity(MainActivity.class, launch).setup().get();
        ListView list = activity.findViewById(R.id.listView1);
        // One row per category; the counts 6 and 5 below come from COUNT over the questions joined
        // to the first two categories.
        assertEquals(3, list.getAdapter().getCount());
        View row = list.getAdapter().getView(0, null, list);
        assertEquals("भौतिक विज्ञान", ((TextView) row.findViewById(R.id.textCatnamenew)).getText().toString());
        assertEquals("बल, ऊर्जा और गति | 6 Questions", ((TextView) row.findViewById(R.id.textdetail)).getText().toString());
        row = list.getAdapter().getView(1, null, list);
        assertEquals("तत्व, यौगिक और अभिक्रियाएँ | 5 Questions", ((TextView) row.findViewById(R.id.textdetail)).getText().toString());

        // The click listener sits on the row's cat_ll view; row 1 is the second category, so the
        // started intent must carry catid 2.
        row.findViewById(R.id.cat_ll).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(PageslistActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(2, next.getIntExtra("catid", 0));
    }

    @Test
    public void pageSyncStartsOnlyWhenOnline() {
        MainActivity online = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals(MyServicePages.class.getName(), shadowOf(online).getNextStartedService().getComponent().getClassName());

        // Marks every network disconnected, so the next MainActivity's connectivity check fails
        // and no service is started.
        LoopbackServer.offline();
        MainActivity offline = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertNull(shadowOf(offline).getNextStartedService());
    }
}
