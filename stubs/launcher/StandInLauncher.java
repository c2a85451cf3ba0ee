// A stand-in for the home-screen launcher that loads this icon pack: the launcher is a host program
// that is not rebuilt here. It does the launcher's part and no more, through the Android API a real
// launcher uses, inside Robolectric against the APK that the build made. Not a test of the pack.
package launcher;

import android.content.pm.PackageManager;
import android.content.res.Resources;
import java.util.Locale;
import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class StandInLauncher {
    private static final String PACK = "com.yourname.youriconpackname";
    private static final String ACTIVITIES = "launcher.activities";

    public static void main(String[] args) {
        // Robolectric's sandbox loads its own copy of this class: the names reach it as a system property.
        System.setProperty(ACTIVITIES, String.join(" ", args));
        System.exit(JUnitCore.runClasses(StandInLauncher.class).wasSuccessful() ? 0 : 1);
    }

    @Test
    public void loadThePack() throws Exception {
        PackageManager pm = RuntimeEnvironment.getApplication().getPackageManager();
        Resources pack = pm.getResourcesForApplication(PACK);
        System.out.println("Icon pack: " + pm.getApplicationLabel(pm.getApplicationInfo(PACK, 0)));

        String[] picker = pack.getStringArray(pack.getIdentifier("theme_iconpack", "array", PACK));
        System.out.println("Picker icons: " + picker.length);
        for (String name : picker) {
            pack.getDrawable(pack.getIdentifier(name, "drawable", PACK), null);
            System.out.println("  " + name);
        }

        for (String activity : System.getProperty(ACTIVITIES, "").trim().split("\\s+")) {
            if (activity.isEmpty()) {
                continue;
            }
            String name = activity.toLowerCase(Locale.ROOT).replace('.', '_');
            int id = pack.getIdentifier(name, "drawable", PACK);
            if (id == 0) {
                System.out.println(activity + " -> none: the app keeps its own icon");
            } else {
                pack.getDrawable(id, null);
                System.out.println(activity + " -> drawable/" + name);
            }
        }
    }
}
