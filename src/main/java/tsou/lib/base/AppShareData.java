/*
 * Holds the signed-in user's id for every screen; LoadOrRegister sets it.
 */
package tsou.lib.base;

public class AppShareData
{
    // The signed-in user, "" when nobody is signed in
    public static String userId = "";
}
