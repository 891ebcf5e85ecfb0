/*
 * Fetches weather.json as a bare WeatherJsonBean through Async and passes it to the callback on
 * the main thread. On a failure the callback is never called, so a caller waiting on it gets no
 * signal.
 */
package tsou.lib.util;

import android.content.Context;

import tsou.lib.bean.AsyncResult;
import tsou.lib.bean.WeatherJsonBean;
import tsou.lib.common.Async;

public class WeatherUtil
{
    public interface CallBack
    {
        void back(WeatherJsonBean weatherJsonBean);
    }
    
    /**
     * Loads today's weather and calls back on the main thread; nothing is called when it fails.
     */
    public static void loadNewWeatherInfo(Context context, final CallBack callBack)
    {
        Async.load("weather.json", WeatherJsonBean.class, new Async.TaskStatusListener<WeatherJsonBean>()
        {
            @Override
            public void onResult(AsyncResult.ResultType result, WeatherJsonBean t, Async.LoadedFrom from)
            {
                if (result == AsyncResult.ResultType.SUCCESS)
                {
                    callBack.back(t);
                }
            }
        });
    }
}
