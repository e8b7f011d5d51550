/*
 * Declares an activity that adds nothing to the platform Activity.
 */
package plus.H597ED142;

import android.app.Activity;

public class MainActivity extends Activity {
}
