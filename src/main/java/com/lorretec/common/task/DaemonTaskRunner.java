/*
 * Runs queued DaemonTask objects one at a time, in the order they were added, on a single daemon
 * thread. addTask only enqueues, so tasks added before init() wait until the worker starts.
 * finish() stops the loop, drops pending tasks and interrupts the worker to wake it from its
 * blocking take.
 */
package com.lorretec.common.task;

import com.lorretec.common.log.Log;

import java.util.concurrent.LinkedBlockingQueue;

/**
 * 单个后台线程按加入顺序依次执行 DaemonTask。
 * init() 启动线程，finish() 停止线程并丢弃未执行的任务。
 */
public class DaemonTaskRunner {
    private static final String TAG = "DaemonTaskRunner";
    private final LinkedBlockingQueue<DaemonTask> queue = new LinkedBlockingQueue<DaemonTask>();
    private volatile boolean running = false;
    private Thread worker;

    public synchronized void init() {
        // Repeated init() calls while running never start a second worker.
        if (running) {
            return;
        }
        running = true;
        worker = new Thread("DaemonTaskRunner") {
            @Override
            public void run() {
                while (running) {
                    DaemonTask task;
                    try {
                        // Blocks until a task arrives; the interrupt sent by finish() ends the
                        // loop here.
                        task = queue.take();
                    } catch (InterruptedException e) {
                        break;
                    }
                    try {
                        task.execute();
                    } catch (Throwable t) {
                        Log.error(TAG, "task " + task.getClass().getSimpleName() + " failed", t);
                    }
                }
            }
        };
        // A daemon worker does not keep the process alive on exit.
        worker.setDaemon(true);
        worker.start();
    }

    public void addTask(DaemonTask task) {
        if (task != null) {
            queue.offer(task);
        }
    }

    public synchronized void finish() {
        // The flag is cleared first, so a task that is running when finish() is called completes
        // and the loop then exits without taking another.
        running = false;
        queue.clear();
        if (worker != null) {
            worker.interrupt();
            worker = null;
        }
    }
}
