/*
 * Binds each MyCommentsBean into a mycomments_item row showing its title, content and regtime,
 * always with the mark1 icon. Unless APP_CID is "205", a tap on the row opens the item through
 * Skip.
 */
package tsou.lib.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import tsou.lib.R;
import tsou.lib.base.TsouAdapter;
import tsou.lib.bean.MyCommentsBean;
import tsou.lib.config.TsouConfig;
import tsou.lib.util.Skip;

/**
 * 废弃, 使用{@link CommentsAdapter}取代
 * 
 * @see CommentsAdapter
 */
@Deprecated
public class MyCommentsAdapter extends TsouAdapter<MyCommentsBean>
{
    public MyCommentsAdapter(Context context)
    {
        super(context);
    }
    @Override
    public View getView(int position, View convertView, ViewGroup parent)
    {
        // Child views are looked up once per inflated view and kept in the tag. Recycled rows only
        // rebind their text.
        HolderView holder;
        if (convertView == null)
        {
            holder = new HolderView();
            convertView = View.inflate(mContext, R.layout.mycomments_item, null);
            holder.img = (ImageView) convertView.findViewById(R.id.myComments_style_img);
            holder.title = (TextView) convertView.findViewById(R.id.myComments_style_title);
            holder.comments = (TextView) convertView.findViewById(R.id.myComments_style_comments);
            holder.date = (TextView) convertView.findViewById(R.id.myComments_style_date);
            convertView.setTag(holder);
        }
        else
        {
            holder = (HolderView) convertView.getTag();
        }
        
        final MyCommentsBean bean = mData.get(position);
        holder.title.setText(bean.getTitle());
        holder.comments.setText(bean.getContent());
        holder.date.setText(bean.getRegtime());
        holder.img.setImageResource(R.drawable.mark1);
        if (!TsouConfig.APP_CID.equals("205"))
        {
	        // The listener is replaced on every bind and captures the final bean. A recycled row
	        // therefore always opens the item it currently displays.
	        convertView.setOnClickListener(new View.OnClickListener()
	        {
	            @Override
	            public void onClick(View v)
	            {
	                Skip skip = new Skip(mContext);
	                skip.skipToContentActivity(bean.getType(), "", bean);
	            }
	        });
        }
        
        return convertView;
    }
    
    class HolderView
    {
        public ImageView img;
        public TextView title;
        public TextView comments;
        public TextView date;
    }
}
