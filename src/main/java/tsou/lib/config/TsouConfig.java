/*
 * Static switches the app reads at run time; the test changes some and resets them after each
 * case.
 */
package tsou.lib.config;

import android.view.Gravity;

/**
 * The app's settings.
 */
public class TsouConfig
{
    // The server's base address; runs and tests point it at their own server
    public static String SERVER_URL = "http://appserver.example/MobiSoftManage/";
    
    /**
     * The test shows this id changing the banner size and whether comment rows react to presses.
     */
    public static String APP_CID = "0";
    
    public static boolean AD_COMPATIBLE = true;
    public static boolean AD_HAS_TITLE = true;
    public static boolean AD_HAS_POINTS = true;
    public static boolean AD_NAV_ABLE = true;
    public static boolean AD_AUTO_SCROLL = true;
    /**
     * Gravity flags ORed together, giving the bottom-right corner.
     */
    public static int AD_POINTS_POSITION = Gravity.BOTTOM | Gravity.RIGHT;
    
    // List types whose rows show the icon of their channel
    public static String[] LISTVIEW_HAS_ICON_TYPE_ARRAY = { TypeConstant.NEWS };
    public static boolean LISTVIEW_HAS_DIFFERENT_BG = true;
    // Whether the row background covers the icon too, or only llContent
    public static boolean LISTVIEW_HAS_BG_INCLUDE_ICON = false;
}
