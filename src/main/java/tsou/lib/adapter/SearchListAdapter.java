/*
 * Binds mixed search results into the same news_list_item row layout used for news lists. It
 * accepts any TsouBean and picks the text by runtime type. A NewsListBean shows its title and
 * description. An ImageListBean shows its title plus either regtime or a phone and address block.
 * Any other bean shows blank text. Icon and background handling match NewsListAdapter and depend
 * on the adapter-wide mType and mTypeID, not on each result's own type.
 */
package tsou.lib.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import tsou.lib.R;
import tsou.lib.base.TsouAdapter;
import tsou.lib.base.TsouBean;
import tsou.lib.bean.ImageListBean;
import tsou.lib.bean.NewsListBean;
import tsou.lib.config.TsouConfig;
import tsou.lib.config.TsouRescourse;
import tsou.lib.util.HelpClass;
import tsou.widget.XImageView;

public class SearchListAdapter extends TsouAdapter<TsouBean>
{
    
    public SearchListAdapter(Context context)
    {
        super(context);
    }
    
    @Override
    public View getView(int position, View convertView, ViewGroup parent)
    {
        HolderView holder;
        if (convertView == null)
        {
            holder = new HolderView();
            convertView = View.inflate(mContext, R.layout.news_list_item, null);
            holder.llContent = (LinearLayout) convertView.findViewById(R.id.llContent);
            holder.title = (TextView) convertView.findViewById(R.id.news_item_title);
            holder.imageView = (XImageView) convertView.findViewById(R.id.news_item_image);
            holder.date = (TextView) convertView.findViewById(R.id.news_item_time);
            convertView.setTag(holder);
        }
        else
        {
            holder = (HolderView) convertView.getTag();
        }
        
        // The icon comes from the adapter-wide mTypeID, so every row gets the same icon whatever
        // its bean type. mTypeID must parse to a valid ICON_ARRAY index, and a -1 entry hides the
        // image.
        if (HelpClass.isEqual(mType, TsouConfig.LISTVIEW_HAS_ICON_TYPE_ARRAY))
        {
            int iconResId = TsouRescourse.drawable.ICON_ARRAY[Integer.parseInt(mTypeID)];
            if (iconResId == -1)
            {
                holder.imageView.setVisibility(View.GONE);
            }
            else
            {
                holder.imageView.setVisibility(View.VISIBLE);
                holder.imageView.setImageResource(iconResId);
            }
        }
        else
        {
            holder.imageView.setVisibility(View.GONE);
        }
        
        if (TsouConfig.LISTVIEW_HAS_DIFFERENT_BG)
        {
            View myView;
            if (TsouConfig.LISTVIEW_HAS_BG_INCLUDE_ICON)
            {
                myView = convertView;
            }
            else
            {
                myView = holder.llContent;
            }
            
            int bgResId;
            // Backgrounds alternate by list position: even indexes take LIST_VIEW_EVEN_BG and odd
            // indexes take LIST_VIEW_ODD_BG.
            if (position % 2 == 0)
            {
                bgResId = TsouRescourse.drawable.LIST_VIEW_EVEN_BG;
            }
            else
            {
                bgResId = TsouRescourse.drawable.LIST_VIEW_ODD_BG;
            }
            myView.setBackgroundResource(bgResId);
        }
        // The instanceof checks run in order with NewsListBean tested first. A bean matching
        // neither type falls through to the blank branch.
        TsouBean searchBean = mData.get(position);
        if (searchBean instanceof NewsListBean)
        {
            holder.title.setText(((NewsListBean)searchBean).getTitle());
            holder.date.setText(((NewsListBean)searchBean).getDes());
        }
        else if (searchBean instanceof ImageListBean)
        {
            holder.title.setText(((ImageListBean)searchBean).getTitle());
            String tel = ((ImageListBean)searchBean).getTel();
            String address = ((ImageListBean)searchBean).getAddress();
            // Regtime is shown only when both tel and address are null or empty. If only one is
            // set, both lines are still shown, a null one as empty.
            if (TextUtils.isEmpty(tel) && TextUtils.isEmpty(address))
            {
                holder.date.setText(((ImageListBean)searchBean).getRegtime());
            }
            else
            {
                // A null value is replaced by an empty string so the label is never followed by
                // "null", while a non-null empty value is appended as is. The result always has
                // two lines split by a newline.
                holder.date.setText("电话: " + (tel == null ? "" : tel) + "\n地址: " + (address == null ? "" : address));
            }
        }
        else
        {
            // A recycled row must not keep the previous row's text
            holder.title.setText("");
            holder.date.setText("");
        }
        
        return convertView;
    }
    
    class HolderView
    {
        LinearLayout llContent;
        XImageView imageView;
        TextView title;
        TextView date;
    }
}
