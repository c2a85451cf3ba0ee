/*
 * Checks, inside Robolectric, that the pack's packaged resources match its generated R class. Each
 * test reads them through the package manager, as a launcher would, and compares them with R's
 * label, icon, picker array and ids.
 */
package com.yourname.youriconpackname;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class IconPackTest {
    private static final String PACK = "com.yourname.youriconpackname";

    private final Context context = RuntimeEnvironment.getApplication();

    private Resources packResources() throws Exception {
        return context.getPackageManager().getResourcesForApplication(PACK);
    }

    @Test
    public void launcherShowsThePackByItsNameAndIcon() throws Exception {
        PackageManager pm = context.getPackageManager();
        ApplicationInfo info = pm.getApplicationInfo(PACK, 0);
        assertEquals(packResources().getString(R.string.app_name), pm.getApplicationLabel(info).toString());
        assertEquals(R.drawable.icon, info.icon);
    }

    @Test
    public void pickerListsEveryIconButThePacksOwnAndEachLoads() throws Exception {
        Resources res = packResources();
        List<String> expected = new ArrayList<>();
        // The expected list is every R.drawable field except the pack's own icon, sorted. So the
        // picker array must be alphabetical, with exactly one entry per drawable.
        for (Field field : R.drawable.class.getFields()) {
            if (!field.getName().equals("icon")) {
                expected.add(field.getName());
            }
        }
        Collections.sort(expected);
        String[] picker = res.getStringArray(R.array.theme_iconpack);
        assertEquals(expected, Arrays.asList(picker));
        for (String name : picker) {
            // Passing the entry as the message names which picker entry failed to resolve or load.
            assertNotNull(name, res.getDrawable(res.getIdentifier(name, "drawable", PACK), null));
        }
    }

    @Test
    public void everyIdOfRNamesThePackagedResourceOfItsTypeAndName() throws Exception {
        Resources res = packResources();
        for (Class<?> type : Arrays.asList(R.drawable.class, R.string.class, R.array.class)) {
            for (Field field : type.getFields()) {
                // Resource names take the form package:type/entry, such as
                // com.yourname.youriconpackname:drawable/icon. getInt(null) works because R ids
                // are static int fields.
                assertEquals(PACK + ":" + type.getSimpleName() + "/" + field.getName(),
                        res.getResourceName(field.getInt(null)));
            }
        }
    }
}
