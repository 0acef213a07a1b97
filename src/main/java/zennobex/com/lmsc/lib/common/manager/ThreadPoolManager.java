/*
 * Lazily creates one shared ThreadPoolProxy with five core threads, five maximum threads and zero
 * keep-alive, using double-checked locking on the class.
 */
package zennobex.com.lmsc.lib.common.manager;

public class ThreadPoolManager
{
    private static ThreadPoolProxy mThreadPool;
    private ThreadPoolManager()
    {

    }

    public static ThreadPoolProxy getThreadPool()
    {
        if (mThreadPool == null)
        {
            synchronized (ThreadPoolManager.class)
            {
                if (mThreadPool == null)
                {
                    mThreadPool = new ThreadPoolProxy(5, 5, 0);
                }
            }
        }
        return mThreadPool;
    }
}
