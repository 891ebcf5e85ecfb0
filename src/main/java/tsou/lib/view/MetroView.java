/*
 * Lays out channel tiles in a vertical LinearLayout, one per item of the result. Each tile loads
 * its logo from the server and opens that channel's list when pressed.
 */
package tsou.lib.view;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import tsou.lib.base.TsouBean;
import tsou.lib.bean.AsyncResult;
import tsou.lib.bean.ChannelBean;
import tsou.lib.config.StaticConstant;
import tsou.lib.util.Skip;
import tsou.widget.XImageView;

/**
 * Shows a channel list as tiles, one under another; a press opens the channel's list.
 */
public class MetroView extends BaseView
{
    public MetroView(Context context)
    {
        super(context);
    }
    
    @Override
    protected void initView()
    {
        LinearLayout layout = new LinearLayout(mContext);
        layout.setOrientation(LinearLayout.VERTICAL);
        mContainer = layout;
    }
    
    @Override
    protected void onDataAttached(AsyncResult<? extends TsouBean> result)
    {
        // Every item must be a ChannelBean, or the cast throws. Tiles are appended, so a second
        // call adds more tiles after the first.
        for (Object item : result.list)
        {
            final ChannelBean bean = (ChannelBean) item;
            // Each tile spans the screen width and is a third of that in height: a screen 720
            // pixels wide gives 720 by 240.
            XImageView tile = new XImageView(mContext);
            tile.setImageURL(bean.getLogo());
            tile.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    new Skip(mContext).skipToListActivity(bean);
                }
            });
            ((LinearLayout) mContainer).addView(tile, StaticConstant.sWidth, StaticConstant.sWidth / 3);
        }
    }
}
