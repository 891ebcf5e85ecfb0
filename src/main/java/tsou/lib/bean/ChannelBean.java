/*
 * A home-screen channel read from JSON. MetroView shows its logo as a tile, and Skip passes its
 * type, id and title to the list screen.
 */
package tsou.lib.bean;

import tsou.lib.base.TsouBean;

/**
 * A channel of the home screen; its type, id and title name the list it opens.
 */
public class ChannelBean extends TsouBean
{
    private String type;
    private String id;
    private String title;
    
    public String getType()
    {
        return type;
    }
    
    public String getId()
    {
        return id;
    }
    
    public String getTitle()
    {
        return title;
    }
}
