/*
 * A comment read from JSON. MainContentActivity shows its title and content, and comment rows use
 * title, content, regtime and uid. Fields absent from the JSON stay null.
 */
package tsou.lib.bean;

import tsou.lib.base.TsouBean;

public class MyCommentsBean extends TsouBean
{
    private String title;
    private String content;
    private String regtime;
    private String type;
    private String uid;
    
    public String getTitle()
    {
        return title;
    }
    
    public String getContent()
    {
        return content;
    }
    
    public String getRegtime()
    {
        return regtime;
    }
    
    public String getType()
    {
        return type;
    }
    
    public String getUid()
    {
        return uid;
    }
}
