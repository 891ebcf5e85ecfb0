/*
 * Builds intents for the list and content screens and starts them from the stored context. That
 * context is expected to be an Activity, since no new-task flag is added.
 */
package tsou.lib.util;

import android.content.Context;
import android.content.Intent;

import tsou.lib.activity.MainContentActivity;
import tsou.lib.activity.MainListActivity;
import tsou.lib.base.TsouBean;
import tsou.lib.bean.ChannelBean;

/**
 * Opens the list and content screens.
 */
public class Skip
{
    private Context mContext;
    
    public Skip(Context context)
    {
        mContext = context;
    }
    
    public Intent getListIntent(String type, String typeID, String chid, String title)
    {
        // The keys type, typeID and title are the ones MainListActivity reads.
        return new Intent(mContext, MainListActivity.class).putExtra("type", type).putExtra("typeID", typeID).putExtra("title", title);
    }
    
    public void skipToListActivity(ChannelBean bean)
    {
        mContext.startActivity(getListIntent(bean.getType(), bean.getId(), "", bean.getTitle()));
    }
    
    public void skipToContentActivity(String type, String id, TsouBean bean)
    {
        // MainContentActivity casts this extra to MyCommentsBean.
        mContext.startActivity(new Intent(mContext, MainContentActivity.class).putExtra("bean", bean));
    }
}
