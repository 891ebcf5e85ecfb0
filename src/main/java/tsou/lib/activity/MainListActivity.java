/*
 * Opens one server list, picked by the intent's type and typeID extras, as a ListView under the
 * title extra. Type COMMENT uses CommentsAdapter over MyCommentsBean rows, and every other type
 * uses NewsListAdapter over NewsListBean. The list starts empty and is filled only when the fetch
 * succeeds.
 */
package tsou.lib.activity;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ListView;

import com.google.gson.reflect.TypeToken;

import tsou.lib.adapter.CommentsAdapter;
import tsou.lib.adapter.NewsListAdapter;
import tsou.lib.base.TsouAdapter;
import tsou.lib.bean.AsyncResult;
import tsou.lib.bean.MyCommentsBean;
import tsou.lib.bean.NewsListBean;
import tsou.lib.common.Async;
import tsou.lib.config.TypeConstant;

/**
 * One list of the server, named by the intent's type and typeID, under its title.
 */
public class MainListActivity extends Activity
{
    /**
     * Raw types are used because the element type is chosen at run time, so the adapter and the
     * result cannot be typed together.
     */
    @SuppressWarnings({ "rawtypes", "unchecked" })
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        String type = getIntent().getStringExtra("type");
        String typeID = getIntent().getStringExtra("typeID");
        setTitle(getIntent().getStringExtra("title"));
        
        boolean comment = TypeConstant.COMMENT.equals(type);
        // setType returns the adapter itself, so the chain hands back the same object.
        final TsouAdapter adapter = (comment ? new CommentsAdapter(this) : new NewsListAdapter(this)).setType(type, typeID);
        ListView listView = new ListView(this);
        listView.setAdapter(adapter);
        setContentView(listView);
        
        // The file name joins type and id: type news with typeID 2 loads list_news_2.json.
        Async.load("list_" + type + "_" + typeID + ".json", TypeToken.getParameterized(AsyncResult.class, comment ? MyCommentsBean.class : NewsListBean.class).getType(), new Async.TaskStatusListener<AsyncResult>()
        {
            @Override
            public void onResult(AsyncResult.ResultType result, AsyncResult t, Async.LoadedFrom from)
            {
                if (result == AsyncResult.ResultType.SUCCESS)
                {
                    adapter.refresh(t.list);
                }
            }
        });
    }
}
