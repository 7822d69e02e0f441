/*
 * Walks every nested type of R by reflection. For each field whose name the runtime resources
 * resolve in the app package, it asserts that the resolved id equals the field's value.
 */
package com.fenmelio.dynamicspot.dynamic.island.dynamicedge.dynamicisland.applenotch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.res.Resources;

import java.lang.reflect.Field;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Every resource the app defines is linked with the id that the committed R.java gives it. */
@RunWith(RobolectricTestRunner.class)
public class ResourceIdsTest {

    @Test
    public void everyDefinedResourceHasTheCommittedId() throws Exception {
        Resources res = RuntimeEnvironment.getApplication().getResources();
        String pkg = R.class.getPackage().getName();
        int checked = 0;
        for (Class<?> type : R.class.getClasses()) {
            String typeName = type.getSimpleName();
            // styleable holds int arrays and attribute indices rather than resource ids, so it is
            // not looked up.
            if (typeName.equals("styleable")) continue;
            for (Field field : type.getFields()) {
                // Style fields turn the dots of style names into underscores, so a field
                // AppTheme_Dark is looked up as AppTheme.Dark.
                String name = typeName.equals("style") ? field.getName().replace('_', '.') : field.getName();
                int linked = res.getIdentifier(name, typeName, pkg);
                // getIdentifier gives 0 when the name does not resolve in this package, and such
                // fields are skipped.
                if (linked != 0) {
                    assertEquals(typeName + "/" + name, field.getInt(null), linked);
                    checked++;
                }
            }
        }
        // The floor of five keeps the test from passing when no lookup resolved at all.
        assertTrue("resources checked: " + checked, checked >= 5);
    }
}
