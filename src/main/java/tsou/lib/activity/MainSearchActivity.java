/*
 * An activity with no behaviour of its own yet.
 */
package tsou.lib.activity;

import android.app.Activity;

public class MainSearchActivity extends Activity
{
}
