/*
 * Base for screen parts: the constructor builds the view through initView, and setDataSource hands
 * server results to onDataAttached. Helpers inflate layouts and start activities from the stored
 * context.
 */
package tsou.lib.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

import tsou.lib.base.TsouBean;
import tsou.lib.bean.AsyncResult;
import tsou.lib.common.CommonAsyncTask;

/**
 * A screen part built from a layout and fed with data from the server.
 */
public abstract class BaseView
{
    protected Context mContext;
    protected CommonAsyncTask mCommonAsyncTask;
    protected View mContainer;
    
    public BaseView(Context context)
    {
        mContext = context;
        mCommonAsyncTask = new CommonAsyncTask();
        // Runs before a subclass's constructor body and field initialisers, so initView must not
        // rely on subclass fields. It must set mContainer, which getView returns.
        initView();
    }
    
    protected abstract void initView();
    
    protected abstract void onDataAttached(AsyncResult<? extends TsouBean> result) throws Exception;
    
    public void setDataSource(AsyncResult<? extends TsouBean> result)
    {
        try
        {
            onDataAttached(result);
        }
        catch (Exception e)
        {
            // Checked failures from onDataAttached are rethrown unchecked, so they propagate to
            // whoever called setDataSource.
            throw new RuntimeException(e);
        }
    }
    
    protected View inflate(int resource, ViewGroup root)
    {
        return LayoutInflater.from(mContext).inflate(resource, root);
    }
    
    public View getView()
    {
        return mContainer;
    }
    
    public Context getContext()
    {
        return mContext;
    }
    
    public void onClick(View v)
    {
    }
    
    protected void startActivity(Intent intent)
    {
        mContext.startActivity(intent);
    }
    
    /**
     * mContext must be an Activity here, or the cast throws.
     */
    protected void startActivityForResult(Intent intent, int requestCode)
    {
        ((Activity) mContext).startActivityForResult(intent, requestCode);
    }
    
    @SuppressWarnings("rawtypes")
    protected List copyList(List list)
    {
        // A shallow copy: a new list holding the same beans.
        return new ArrayList(list);
    }
}
