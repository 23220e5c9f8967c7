/*
 * Exercises both modes of PageslistActivity. Reached from a home-screen category tap, it lists
 * that category's pages numbered from 1, shows the placeholder for a page without an image, and
 * its practice-test button opens the quiz list with the same catid. Opened with only a page extra,
 * it lists every page in id order and scrolls so the last one is visible.
 */
package com.zaltedex.general_science.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.zaltedex.general_science.R;
import com.zaltedex.general_science.activity.quiz.QuizListActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PageslistActivityTest {

    /** Each row as "count title", the count left out where it is hidden. */
    static List<String> rows(ListView list) {
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            View row = list.getAdapter().getView(i, null, list);
            TextView count = row.findViewById(R.id.textView9);
            String title = ((TextView) row.findViewById(R.id.textCatnamenew)).getText().toString();
            // A row whose count view is hidden adds only its title, so each expected list shows
            // whether the rows were numbered.
            rows.add(count.getVisibility() == View.VISIBLE ? count.getText() + " " + title : title);
        }
        return rows;
    }

    @Test
    public void categoryTapListsItsPagesAndPracticeTestOpensTheQuizList() {
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        ListView categories = home.findViewById(R.id.listView1);
        // Row 2 is the third category, whose id 3 the quiz-list intent must carry at the end.
        categories.getAdapter().getView(2, null, categories).findViewById(R.id.cat_ll).performClick();

        PageslistActivity pages = Robolectric.buildActivity(PageslistActivity.class,
                shadowOf(home).getNextStartedActivity()).setup().get();
        ListView list = pages.findViewById(R.id.listView1);
        assertEquals(List.of("1 कोशिका की संरचना", "2 प्रकाश संश्लेषण"), rows(list));
        ImageView noImage = list.getAdapter().getView(1, null, list).findViewById(R.id.list_avatar);
        // The second page has no image, so its avatar must have been created from the placeholder
        // drawable.
        assertEquals(R.drawable.placeholder, shadowOf(noImage.getDrawable()).getCreatedFromResId());

        pages.findViewById(R.id.parcticetest).performClick();
        Intent quizzes = shadowOf(pages).getNextStartedActivity();
        assertEquals(QuizListActivity.class.getName(), quizzes.getComponent().getClassName());
        assertEquals(3, quizzes.getIntExtra("catid", 0));
    }

    @Test
    public void afterNewPagesAllAreListedNewestLastAndScrolledToTheEnd() {
        // There is no catid extra, so the activity takes the all-pages branch; it does not read
        // the page value.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PageslistActivity.class).putExtra("page", 10000);
        PageslistActivity pages = Robolectric.buildActivity(PageslistActivity.class, intent).setup().get();
        ListView list = pages.findViewById(R.id.listView1);
        assertEquals(List.of("न्यूटन के गति के नियम", "ऊर्जा संरक्षण", "आवर्त सारणी", "अम्ल और क्षार",
                "कोशिका की संरचना", "प्रकाश संश्लेषण"), rows(list));
        // A last visible position of 5 means the sixth and final row is on screen after
        // setSelection(count - 1).
        assertEquals(5, list.getLastVisiblePosition());
    }
}
