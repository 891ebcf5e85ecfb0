/*
 * Written once in AppStart.onCreate; zero before that.
 */
package tsou.lib.config;

public class StaticConstant
{
    // Screen size in pixels, set at start
    public static int sWidth;
    public static int sHeight;
}
