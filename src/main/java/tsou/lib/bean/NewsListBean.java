/*
 * A news entry read from JSON: title and des, both shown in news rows.
 */
package tsou.lib.bean;

import tsou.lib.base.TsouBean;

public class NewsListBean extends TsouBean
{
    private String title;
    private String des;
    
    public String getTitle()
    {
        return title;
    }
    
    public String getDes()
    {
        return des;
    }
}
