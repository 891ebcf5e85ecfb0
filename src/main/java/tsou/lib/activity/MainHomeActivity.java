/*
 * An activity with no behaviour of its own.
 */
package tsou.lib.activity;

import android.app.Activity;

public class MainHomeActivity extends Activity
{
}
