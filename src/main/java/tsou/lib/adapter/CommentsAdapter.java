/*
 * Builds list rows for MyCommentsBean items in one of two layouts, chosen on each getView call by
 * the inherited mTypeID. When mTypeID equals TypeConstant.ID_0, rows use the comment layout with a
 * fixed icon and a tap that opens the item through Skip. Otherwise rows use the message layout,
 * which shows text only. Each layout stores its own holder class in the view tag. The tag cast
 * therefore expects mTypeID to stay the same while recycled views from the list are handed back.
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
import tsou.lib.config.TypeConstant;
import tsou.lib.util.Skip;

public class CommentsAdapter extends TsouAdapter<MyCommentsBean>
{
    public CommentsAdapter(Context context)
    {
        super(context);
    }

    
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return TypeConstant.ID_0.equals(mTypeID) ? getMyCommentsView(position, convertView, parent) : getMessageView(position, convertView, parent);
    }

    @Override
    public boolean isNeedOnItemClick()
    {
        return true;
    }

    @Override
    public void onClick(View v)
    {
    }
    
    /**
     * Inflates mycomments_item only when no view is recycled, and caches its four children in a
     * HolderView tag so later binds skip findViewById. The icon is reset to mark1 on every bind,
     * so a recycled row never keeps another image.
     */
    private View getMyCommentsView(int position, View convertView, ViewGroup parent)
    {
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
        // For APP_CID "205" this method attaches no click listener. For any other value, each bind
        // replaces the listener with one that captures this row's final bean, so a recycled view
        // opens the item it now shows, not an earlier one.
        if (!TsouConfig.APP_CID.equals("205"))
        {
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
    
    /**
     * Message rows put the content in the title view, the uid with a fixed suffix in the date
     * view, and regtime in the nickname view.
     */
    private View getMessageView(int position, View convertView, ViewGroup parent)
    {
        MessageHolderView holder;
        if (convertView == null)
        {
            holder = new MessageHolderView();
            convertView = View.inflate(mContext, R.layout.mainmessage_list_item, null);
            if (holder.date == null)
            {
                holder.date = (TextView) convertView.findViewById(R.id.mainmessage_list_item_date);
            }
            if (holder.title == null)
            {
                holder.title = (TextView) convertView.findViewById(R.id.mainmessage_list_item_title);
            }
            if (holder.nickname == null)
            {
                holder.nickname = (TextView) convertView.findViewById(R.id.mainmessage_list_item_userName);
            }
            convertView.setTag(holder);
        }
        else
        {
            holder = (MessageHolderView) convertView.getTag();
        }
        
        holder.title.setText(mData.get(position).getContent());
        // A null or empty uid clears the date view instead of leaving it untouched, so a recycled
        // row drops the previous row's uid. For example, uid "12" is shown as "12" followed by the
        // suffix.
        if (mData.get(position).getUid() != null && !mData.get(position).getUid().equals(""))
        {
            holder.date.setText(mData.get(position).getUid() + "游客 ");
        }
        else
        {
            holder.date.setText("");
        }
        holder.nickname.setText(mData.get(position).getRegtime());
        
        return convertView;
    }
    
    /**
     * Holders for the two layouts are kept as separate classes because the two layouts have
     * different child views. The cast in each branch relies on the tag holding the matching class.
     */
    class HolderView
    {
        public ImageView img;
        public TextView title;
        public TextView comments;
        public TextView date;
    }
    
    class MessageHolderView
    {
        public TextView date;
        public TextView title;
        public TextView nickname;
    }
}
