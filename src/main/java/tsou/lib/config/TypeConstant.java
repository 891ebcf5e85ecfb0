/*
 * Names of list types that pick row kinds; ID_0 is the channel id "0".
 */
package tsou.lib.config;

public class TypeConstant
{
    public static final String NEWS = "news";
    public static final String COMMENT = "comment";
    
    public static final String ID_0 = "0";
}
