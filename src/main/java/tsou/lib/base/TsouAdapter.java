/*
 * Base list adapter over a list of server beans. refresh swaps in the rows and redraws, and
 * setType records which list type and channel id the rows belong to. Row ids are just positions.
 */
package tsou.lib.base;

import android.content.Context;
import android.view.View;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

public abstract class TsouAdapter<T extends TsouBean> extends BaseAdapter
{
    protected Context mContext;
    protected List<T> mData = new ArrayList<T>();
    protected String mType;
    protected String mTypeID;
    
    public TsouAdapter(Context context)
    {
        mContext = context;
    }
    
    public TsouAdapter(Context context, List<T> data)
    {
        this(context);
        refresh(data);
    }
    
    public void refresh(List<T> data)
    {
        // The list is kept, not copied, so later changes by the caller show in the rows at the
        // next redraw.
        mData = data;
        notifyDataSetChanged();
    }
    
    public TsouAdapter<T> setType(String type, String typeID)
    {
        mType = type;
        mTypeID = typeID;
        return this;
    }
    
    @Override
    public int getCount()
    {
        return mData.size();
    }
    
    @Override
    public T getItem(int position)
    {
        return mData.get(position);
    }
    
    @Override
    public long getItemId(int position)
    {
        return position;
    }
    
    /**
     * Whether the rows handle their own presses.
     */
    public boolean isNeedOnItemClick()
    {
        return false;
    }
    
    public void onClick(View v)
    {
    }
}
