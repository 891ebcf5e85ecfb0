/*
 * Fetches ad.json as a banner list and, on success, fills adLayout before passing the outcome on,
 * so the listener sees the banners already set. The listener is called on failure too, with t null
 * and the layout untouched.
 */
package tsou.lib.common;

import com.google.gson.reflect.TypeToken;

import tsou.lib.bean.ADBean;
import tsou.lib.bean.AsyncResult;
import tsou.widget.ADLayout;

public class CommonAsyncTask
{
    /**
     * Loads the banner list into adLayout, then tells the listener how it went.
     */
    public void taskInitAD(final ADLayout adLayout, String id, final Async.TaskStatusListener<AsyncResult<ADBean>> listener)
    {
        Async.load("ad.json", TypeToken.getParameterized(AsyncResult.class, ADBean.class).getType(), new Async.TaskStatusListener<AsyncResult<ADBean>>()
        {
            @Override
            public void onResult(AsyncResult.ResultType result, AsyncResult<ADBean> t, Async.LoadedFrom from)
            {
                if (result == AsyncResult.ResultType.SUCCESS)
                {
                    adLayout.setData(t.list);
                }
                listener.onResult(result, t, from);
            }
        });
    }
}
