/*
 * Runs each load on a new thread: it opens SERVER_URL followed by path, decodes the UTF-8 JSON
 * with Gson into type, and posts the outcome to the main thread. The listener is called exactly
 * once, on the main thread, with either SUCCESS and the parsed value or FAIL and null. Nothing can
 * cancel a load once started.
 */
package tsou.lib.common;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.google.gson.Gson;

import java.io.InputStreamReader;
import java.io.Reader;
import java.lang.reflect.Type;
import java.net.URL;

import tsou.lib.bean.AsyncResult;
import tsou.lib.config.TsouConfig;

/**
 * Fetches a JSON document from the server on a background thread and hands the parsed result to
 * the main thread.
 */
public class Async
{
    public enum LoadedFrom
    {
        NETWORK
    }
    
    public interface TaskStatusListener<T>
    {
        void onResult(AsyncResult.ResultType result, T t, LoadedFrom from);
    }
    
    /**
     * Loads path, relative to the server's address, as type.
     */
    public static <T> void load(final String path, final Type type, final TaskStatusListener<T> listener)
    {
        // Built before the thread starts, so replies go to the main looper whatever thread called
        // load.
        final Handler handler = new Handler(Looper.getMainLooper());
        new Thread()
        {
            @Override
            public void run()
            {
                T t = null;
                AsyncResult.ResultType result = AsyncResult.ResultType.FAIL;
                try
                {
                    Reader reader = new InputStreamReader(new URL(TsouConfig.SERVER_URL + path).openStream(), "UTF-8");
                    t = new Gson().fromJson(reader, type);
                    reader.close();
                    result = AsyncResult.ResultType.SUCCESS;
                }
                catch (Exception e)
                {
                    // Any failure, whether a bad address, a network error or bad JSON, lands here
                    // and leaves result FAIL and t null.
                    Log.w("Async", path, e);
                }
                // Copied into finals because the posted Runnable can capture only effectively
                // final locals, and t and result are reassigned.
                final T loaded = t;
                final AsyncResult.ResultType finalResult = result;
                handler.post(new Runnable()
                {
                    @Override
                    public void run()
                    {
                        listener.onResult(finalResult, loaded, LoadedFrom.NETWORK);
                    }
                });
            }
        }.start();
    }
}
