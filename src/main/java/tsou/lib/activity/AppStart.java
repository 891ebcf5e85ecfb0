/*
 * Records the screen size and scale for the rest of the app and sets up the shared image loader
 * once. It then shows the home view and fills it with the channel list fetched from the server.
 * The view is on screen before the data arrives. The fetch answers on the main thread, and on a
 * failure the view is left as it was.
 */
package tsou.lib.activity;

import android.app.Activity;
import android.os.Bundle;
import android.util.DisplayMetrics;

import com.google.gson.reflect.TypeToken;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

import tsou.lib.bean.AsyncResult;
import tsou.lib.bean.ChannelBean;
import tsou.lib.common.Async;
import tsou.lib.config.StaticConstant;
import tsou.view.OtherView;

/**
 * The launcher: shows the home screen and feeds it the channel list of the server.
 */
public class AppStart extends Activity
{
    // Screen width over the 720 pixels that the screens are designed for
    public static float scaleRate = 1;
    
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // The sizes are stored before any view is built, since MetroView sizes its tiles from
        // sWidth.
        DisplayMetrics dm = getResources().getDisplayMetrics();
        StaticConstant.sWidth = dm.widthPixels;
        StaticConstant.sHeight = dm.heightPixels;
        // For example, a 1080-pixel-wide screen gives 1.5 and a 480-pixel one about 0.67.
        scaleRate = dm.widthPixels / 720f;
        // The loader is a process-wide singleton, and the check keeps a re-created activity from
        // initialising it twice.
        if (!ImageLoader.getInstance().isInited())
        {
            ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(getApplicationContext()));
        }
        
        final OtherView otherView = new OtherView(this);
        setContentView(otherView.getView());
        Async.load("channel.json", TypeToken.getParameterized(AsyncResult.class, ChannelBean.class).getType(), new Async.TaskStatusListener<AsyncResult<ChannelBean>>()
        {
            @Override
            public void onResult(AsyncResult.ResultType result, AsyncResult<ChannelBean> t, Async.LoadedFrom from)
            {
                // On FAIL t is null, so only a success reaches the view.
                if (result == AsyncResult.ResultType.SUCCESS)
                {
                    otherView.setDataSource(t);
                }
            }
        });
    }
}
