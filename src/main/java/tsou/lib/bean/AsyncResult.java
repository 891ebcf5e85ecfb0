/*
 * ResultType is set by Async to tell whether the fetch and parse succeeded.
 */
package tsou.lib.bean;

import java.util.List;

/**
 * What the server answers for a list: the items and a message.
 */
public class AsyncResult<T>
{
    public enum ResultType
    {
        SUCCESS, FAIL
    }
    
    public List<T> list;
    public String msg;
}
