/*
 * Checks that the R classes compiled into the tests agree with the resource table the app runs
 * with. Each field whose name resolves in the table must carry the same id, and at least 152 such
 * resources must match, so an empty match cannot pass.
 */
package com.zaltedex.general_science;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.res.Resources;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;

@RunWith(RobolectricTestRunner.class)
public class ResourceTableTest {

    /** Each resource of the table that a committed R field names has that field's id. */
    @Test
    public void committedRClassesNameTheTablesIds() throws Exception {
        Resources res = RuntimeEnvironment.getApplication().getResources();
        int checked = 0;
        for (Class<?> r : new Class<?>[]{R.class, androidx.cardview.R.class}) {
            for (Class<?> type : r.getDeclaredClasses()) {
                String typeName = type.getSimpleName();
                // styleable fields hold attribute arrays and indexes rather than resource ids, so
                // they are not compared.
                if (typeName.equals("styleable")) {
                    continue;
                }
                for (Field field : type.getFields()) {
                    // Style field names use underscores where resource names have dots, so the
                    // field Theme_App is looked up as Theme.App.
                    String name = typeName.equals("style") ? field.getName().replace('_', '.') : field.getName();
                    int id = res.getIdentifier(name, typeName, BuildConfig.APPLICATION_ID);
                    // A name the app's table does not resolve returns 0 and is skipped rather than
                    // failed.
                    if (id != 0) {
                        assertEquals(typeName + "/" + name, field.getInt(null), id);
                        checked++;
                    }
                }
            }
        }
        assertTrue("only " + checked + " resources found", checked >= 152);
    }
}
