/*
 * A place entry read from JSON. Per the test, search rows show its tel and address, or regtime for
 * an entry that has only regtime.
 */
package tsou.lib.bean;

import tsou.lib.base.TsouBean;

public class ImageListBean extends TsouBean
{
    private String title;
    private String tel;
    private String address;
    private String regtime;
    
    public String getTitle()
    {
        return title;
    }
    
    public String getTel()
    {
        return tel;
    }
    
    public String getAddress()
    {
        return address;
    }
    
    public String getRegtime()
    {
        return regtime;
    }
}
