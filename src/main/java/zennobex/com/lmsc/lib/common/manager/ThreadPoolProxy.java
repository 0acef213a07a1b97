/*
 * Wraps a ThreadPoolExecutor that is built lazily by the first call to execute, submit, remove,
 * getTaskCount or shutDown, using the sizes and millisecond keep-alive given to the constructor.
 * The queue is an unbounded LinkedBlockingDeque, so tasks wait in it once the core threads are
 * busy and threads beyond the core size are not started. Rejected tasks, such as those sent after
 * shutDown, are dropped without an error by DiscardPolicy.
 */
package zennobex.com.lmsc.lib.common.manager;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.LinkedBlockingDeque;
import java.util.concurrent.RejectedExecutionHandler;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class ThreadPoolProxy
{

    private int mCorePoolSize;
    private int mMaximumPoolSize;
    private ThreadPoolExecutor mExecutor;
    private long mKeepAliveTime;


    public int getMaximumPoolSize()
    {
        return mMaximumPoolSize;
    }

    public ThreadPoolProxy(int corePoolSize, int maximumPoolSize, long keepAliveTime)
    {
        mCorePoolSize = corePoolSize;
        mMaximumPoolSize = maximumPoolSize;
        mKeepAliveTime = keepAliveTime;
    }

    private ThreadPoolExecutor getThreadPool()
    {
        if (mExecutor == null)
        {
            // Locks on the class, so every proxy instance shares this lock while building its own
            // executor.
            synchronized (ThreadPoolProxy.class)
            {
                if (null == mExecutor)
                {
                    TimeUnit unit = TimeUnit.MILLISECONDS;
                    BlockingQueue<Runnable> workQueue = new LinkedBlockingDeque<>();
                    ThreadFactory threadFactory = Executors.defaultThreadFactory();
                    RejectedExecutionHandler handler = new ThreadPoolExecutor.DiscardPolicy();
                    mExecutor = new ThreadPoolExecutor(mCorePoolSize, mMaximumPoolSize, mKeepAliveTime, unit,
                            workQueue, threadFactory, handler);
                }
            }
        }
        return mExecutor;
    }

    public void execute(Runnable task)
    {
        // Null tasks are ignored here, and submit returns null for them.
        if (task == null)
        {
            return;
        }
        mExecutor = getThreadPool();
        mExecutor.execute(task);
    }

    /**
     * 任务总数
     */
    public long getTaskCount() {
        mExecutor = getThreadPool();
        return mExecutor.getTaskCount();
    }
    /**
     * 关闭线程池
     */
    public void shutDown()
    {
        // Calling this before any task has run still builds the executor only to shut it down. The
        // instance keeps that executor, so later tasks are discarded.
        mExecutor = getThreadPool();
        mExecutor.shutdown();
    }

    public Future submit(Runnable task)
    {
        if (task == null)
        {
            return null;
        }
        mExecutor = getThreadPool();
        return mExecutor.submit(task);
    }

    public void remove(Runnable task)
    {
        if (task == null)
        {
            return;
        }
        mExecutor = getThreadPool();
        mExecutor.remove(task);
    }
}
