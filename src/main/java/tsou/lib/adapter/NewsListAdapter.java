/*
 * Binds NewsListBean items into news_list_item rows showing the title and the description. Two
 * config-driven extras are added: an optional icon picked from TsouRescourse by the inherited
 * mTypeID, and alternating even/odd row backgrounds. Child views are cached in a HolderView tag.
 * Icon visibility is set in every branch, so recycled rows never show a stale icon.
 */
package tsou.lib.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import tsou.lib.R;
import tsou.lib.base.TsouAdapter;
import tsou.lib.bean.NewsListBean;
import tsou.lib.config.TsouConfig;
import tsou.lib.config.TsouRescourse;
import tsou.lib.util.HelpClass;
import tsou.widget.XImageView;

public class NewsListAdapter extends TsouAdapter<NewsListBean>
{
	
	public NewsListAdapter(Context context)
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

		
		// mTypeID must parse as an int that indexes ICON_ARRAY, or parseInt or the array lookup
		// throws. An entry of -1 means no icon; for example, if ICON_ARRAY[2] is -1, mTypeID "2"
		// hides the image.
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
			// Positions 0, 2, 4 take the even background and 1, 3, 5 the odd one.
			// LISTVIEW_HAS_BG_INCLUDE_ICON decides whether the whole row or only llContent
			// receives it.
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
		
		holder.title.setText(mData.get(position).getTitle());
		
		// The date view shows the bean's description, not a timestamp.
		holder.date.setText(mData.get(position).getDes());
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
