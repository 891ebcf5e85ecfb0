/*
 * Indexed by channel id: per the test, id 2 gives icon2 and id 0 gives -1, which leaves the row
 * without an icon.
 */
package tsou.lib.config;

import tsou.lib.R;

public class TsouRescourse
{
    public static class drawable
    {
        // The icon of each channel id; -1 for none
        public static int[] ICON_ARRAY = { -1, R.drawable.icon1, R.drawable.icon2, R.drawable.icon3 };
        public static int LIST_VIEW_EVEN_BG = R.drawable.list_even_bg;
        public static int LIST_VIEW_ODD_BG = R.drawable.list_odd_bg;
    }
}
