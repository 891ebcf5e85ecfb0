/*
 * isEmpty treats null and "" alike. isEqual calls each element's equals, so str may be null but
 * the elements may not.
 */
package tsou.lib.util;

public class HelpClass
{
    public static boolean isEmpty(String str)
    {
        return str == null || str.length() == 0;
    }
    
    /**
     * Whether str is one of array.
     */
    public static boolean isEqual(String str, String[] array)
    {
        for (String s : array)
        {
            if (s.equals(str))
            {
                return true;
            }
        }
        return false;
    }
}
