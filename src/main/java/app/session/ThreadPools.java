/*
 * Lazily creates shared executors: one parallel pool, one serial pool, and single-thread pools
 * keyed by name, each lazy getter guarded by its own lock so concurrent callers get the same
 * instance. A PoolExecutor only records its sizes; the ThreadPoolExecutor itself is built on the
 * first execute and rebuilt if it has been shut down. The built pool uses maxPoolSize for both its
 * core and maximum thread counts, feeds an unbounded queue and lets idle threads end after the
 * keep-alive.
 */
package app.session;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * 线程池管理器
 */

public class ThreadPools {

    private static PoolExecutor serialPool;
    private static PoolExecutor parallelPool;
    private static Object serialLock = new Object();
    private static Object parallelLock = new Object();
    private static Map<String, PoolExecutor> namedPools = new HashMap<String, PoolExecutor>();
    private static Object namedLock = new Object();
    /**
     * Three threads per processor plus two: a device with 4 processors gives 4 * 3 + 2 = 14.
     */
    private static final int maxPoolSize = Runtime.getRuntime().availableProcessors() * 3 + 2;

    public static PoolExecutor parallelPool() {
        synchronized (parallelLock) {
            if (parallelPool == null) {
                // Allows up to maxPoolSize threads at once, since that value sets the core size
                // when the pool is built.
                parallelPool = new PoolExecutor(3, maxPoolSize, 500);
            }
            return parallelPool;
        }
    }

    public static PoolExecutor serialPool() {
        synchronized (serialLock) {
            if (serialPool == null) {
                // Two threads, so up to two tasks run at the same time in this pool.
                serialPool = new PoolExecutor(2, 2, 500);
            }
            return serialPool;
        }
    }

    public static PoolExecutor singlePool() {
        // A named pool with a fixed name, so any caller passing that same name to namedPool shares
        // this thread.
        return namedPool("DEFAULT_SINGLE_POOL_NAME");
    }

    public static PoolExecutor namedPool(String name) {
        synchronized (namedLock) {
            PoolExecutor executor = namedPools.get(name);
            if (executor == null) {
                // One thread and a FIFO queue, so tasks given to the same name run one at a time
                // in submission order.
                executor = new PoolExecutor(1, 1, 500);
                namedPools.put(name, executor);
            }
            return executor;
        }
    }


    public static class PoolExecutor {
        private int corePoolSize;
        private int maxPoolSize;
        private long keepAliveMillis;
        private ThreadPoolExecutor executor;

        private PoolExecutor(int corePoolSize, int maxPoolSize, long keepAliveMillis) {
            this.corePoolSize = corePoolSize;
            this.maxPoolSize = maxPoolSize;
            this.keepAliveMillis = keepAliveMillis;
        }

        /**
         * Synchronized so two first calls cannot both build an executor; a null command is dropped
         * silently.
         */
        public synchronized void execute(Runnable command) {
            if (command == null) {
                return;
            }
            if (executor == null || executor.isShutdown()) {
                // With an unbounded queue, extra tasks wait in line rather than starting more than
                // maxPoolSize threads.
                executor = new ThreadPoolExecutor(
                        maxPoolSize,
                        maxPoolSize,
                        keepAliveMillis, TimeUnit.MILLISECONDS,
                        new LinkedBlockingQueue<Runnable>(),
                        Executors.defaultThreadFactory(),
                        new ThreadPoolExecutor.AbortPolicy()
                );
                // Core threads also time out, so after 500 ms idle the pool holds no threads and
                // starts them again on demand.
                executor.allowCoreThreadTimeOut(true);
            }
            executor.execute(command);
        }
    }
}
