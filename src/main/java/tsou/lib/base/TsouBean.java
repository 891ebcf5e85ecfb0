/*
 * Serializable, so a bean can travel as an intent extra; logo names an image in the server's
 * upload folder.
 */
package tsou.lib.base;

import java.io.Serializable;

/**
 * Base of every bean read from the server.
 */
public class TsouBean implements Serializable
{
    protected String logo;
    
    public String getLogo()
    {
        return logo;
    }
}
