/*
 * A banner: its image, as logo, and the title shown over it.
 */
package tsou.lib.bean;

import tsou.lib.base.TsouBean;

public class ADBean extends TsouBean
{
    private String title;
    
    public String getTitle()
    {
        return title;
    }
}
