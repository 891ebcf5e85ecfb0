/*
 * An activity that adds nothing to Activity.
 */
package tsou.lib.activity;

import android.app.Activity;

public class PersonalCenterActivity extends Activity
{
}
