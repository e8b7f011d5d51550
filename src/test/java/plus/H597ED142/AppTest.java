/*
 * Checks under Robolectric that the built app's manifest, build settings and resources agree with
 * what the code expects. The application context and its package manager are fields shared by
 * every test. One test starts the launch activity and inspects its theme, icon and title. Another
 * checks the installed package against the generated BuildConfig. The third resolves resource ids
 * through two helpers: assertName checks that an id and its name map to each other both ways, and
 * isTranslucent reads one attribute from a theme.
 */
package plus.H597ED142;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.content.res.TypedArray;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppTest {
  private final Context context = RuntimeEnvironment.getApplication();
  private final PackageManager packageManager = context.getPackageManager();

  @Test
  public void launcherStartsUnderTheAppTheme() throws Exception {
    // The launch class comes from the launch intent rather than being named in the test, so the
    // test follows whichever activity the package declares for launch.
    Intent launch = packageManager.getLaunchIntentForPackage(context.getPackageName());
    Class<? extends Activity> launcher =
        Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
    // setup drives the activity through its startup lifecycle, so the isFinishing check shows it
    // did not close itself while starting.
    Activity activity = Robolectric.buildActivity(launcher, launch).setup().get();

    ActivityInfo info = packageManager.getActivityInfo(activity.getComponentName(), 0);
    assertEquals(R.style.DCloudActivityTheme, info.getThemeResource());
    assertEquals(R.drawable.icon, info.getIconResource());
    assertEquals("Program", activity.getTitle().toString());
    assertFalse(activity.isFinishing());
  }

  @Test
  public void installedPackageMatchesBuildConfig() throws Exception {
    PackageInfo info = packageManager.getPackageInfo(BuildConfig.APPLICATION_ID, 0);
    assertEquals(BuildConfig.APPLICATION_ID, info.packageName);
    assertEquals(BuildConfig.VERSION_CODE, info.versionCode);
    assertEquals(BuildConfig.VERSION_NAME, info.versionName);
    // The AND keeps only the debuggable bit, so debug builds must set it and release builds must
    // leave it clear.
    boolean debuggable = (info.applicationInfo.flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    assertEquals(BuildConfig.DEBUG, debuggable);
  }

  @Test
  public void resourceIdsResolveToTheirNames() {
    Resources resources = context.getResources();
    assertName(resources, R.drawable.icon, "drawable", "icon");
    assertName(resources, R.drawable.push, "drawable", "push");
    assertName(resources, R.string.app_name, "string", "app_name");
    assertName(resources, R.style.DCloudActivityTheme, "style", "DCloudActivityTheme");
    assertName(resources, R.style.DCloudTranslucentTheme, "style", "DCloudTranslucentTheme");
    assertEquals("Program", resources.getString(R.string.app_name));
    assertFalse(isTranslucent(resources, R.style.DCloudActivityTheme));
    assertTrue(isTranslucent(resources, R.style.DCloudTranslucentTheme));
  }

  private static void assertName(Resources resources, int id, String type, String name) {
    assertEquals(type, resources.getResourceTypeName(id));
    assertEquals(name, resources.getResourceEntryName(id));
    // The reverse lookup by name must give back the same id.
    assertEquals(id, resources.getIdentifier(name, type, BuildConfig.APPLICATION_ID));
  }

  private static boolean isTranslucent(Resources resources, int style) {
    Resources.Theme theme = resources.newTheme();
    theme.applyStyle(style, true);
    // Only one attribute is requested, so index 0 below is windowIsTranslucent, and false is used
    // when the style never sets it.
    TypedArray values = theme.obtainStyledAttributes(new int[] {android.R.attr.windowIsTranslucent});
    boolean translucent = values.getBoolean(0, false);
    // The value is read before recycle, because the array is released after that call.
    values.recycle();
    return translucent;
  }
}
