/*
 * Runs Rx work on an Android Handler by posting messages whose callback is a HandlerRunnableTask.
 * scheduleDirect posts a task with no delay, while each worker from createWorker posts delayed
 * tasks on the same handler. Each worker tags its messages with itself, so disposing the worker
 * drops all of its pending messages at once. Disposing a single returned task drops just that one.
 * When asynchronous is set, every message is marked asynchronous, which on Android exempts it from
 * synchronization barriers in the looper.
 */
package app.core.data.util.tracking.analytics;

import android.os.Handler;
import android.os.Message;

import io.reactivex.internal.disposables.EmptyDisposable;

import java.util.concurrent.TimeUnit;

public final class HandlerScheduler extends Scheduler {
    public final Handler handler;
    public final boolean asynchronous;

    public static final class HandlerRunnableTask implements Runnable, Disposable {
        public volatile boolean disposed;
        public final Handler handler;
        public final Runnable runnable;

        public HandlerRunnableTask(Handler handler, Runnable runnable) {
            this.handler = handler;
            this.runnable = runnable;
        }

        @Override
        public void dispose() {
            // Removes any still-pending message whose callback is this task; a task already
            // running is not interrupted.
            this.handler.removeCallbacks(this);
            this.disposed = true;
        }

        @Override
        public boolean isDisposed() {
            return this.disposed;
        }

        @Override
        public void run() {
            try {
                this.runnable.run();
            } catch (Throwable throwable) {
                ErrorHandler2.onError(throwable);
            }
        }
    }

    public static final class HandlerWorker extends Worker {
        public volatile boolean disposed;
        public final Handler handler;
        public final boolean asynchronous;

        public HandlerWorker(Handler handler, boolean asynchronous) {
            this.handler = handler;
            this.asynchronous = asynchronous;
        }

        @Override
        public Disposable schedule(Runnable runnable, long delay, TimeUnit timeUnit) {
            if (runnable == null) {
                throw new NullPointerException("run == null");
            } else if (timeUnit != null) {
                // Skips posting entirely once the worker is disposed.
                if (this.disposed) {
                    return EmptyDisposable.INSTANCE;
                }
                HandlerRunnableTask handlerRunnableTask = new HandlerRunnableTask(this.handler, runnable);
                Message message = Message.obtain(this.handler, handlerRunnableTask);
                // Tag the message with this worker so dispose() can remove all of its messages
                message.obj = this;
                if (this.asynchronous) {
                    message.setAsynchronous(true);
                }
                // The delay becomes milliseconds, e.g. 2 SECONDS gives 2000; sub-millisecond
                // delays truncate to 0.
                this.handler.sendMessageDelayed(message, timeUnit.toMillis(delay));
                // Covers a dispose that races between the first check and the post: the
                // just-posted task is pulled back off the queue.
                if (this.disposed) {
                    this.handler.removeCallbacks(handlerRunnableTask);
                    return EmptyDisposable.INSTANCE;
                }
                return handlerRunnableTask;
            } else {
                throw new NullPointerException("unit == null");
            }
        }

        @Override
        public void dispose() {
            // The flag is set before removal so a concurrent schedule sees it on its second check
            // and withdraws its own message.
            this.disposed = true;
            // Uses the worker as the token, matching the obj tag set in schedule.
            this.handler.removeCallbacksAndMessages(this);
        }

        @Override
        public boolean isDisposed() {
            return this.disposed;
        }
    }

    public HandlerScheduler(Handler handler, boolean asynchronous) {
        this.handler = handler;
        this.asynchronous = asynchronous;
    }

    @Override
    public Worker createWorker() {
        return new HandlerWorker(this.handler, this.asynchronous);
    }

    @Override
    public Disposable scheduleDirect(Runnable runnable, TimeUnit timeUnit) {
        if (runnable == null) {
            throw new NullPointerException("run == null");
        } else if (timeUnit != null) {
            HandlerRunnableTask handlerRunnableTask = new HandlerRunnableTask(this.handler, runnable);
            Message message = Message.obtain(this.handler, handlerRunnableTask);
            if (this.asynchronous) {
                message.setAsynchronous(true);
            }
            // The delay is always 0 whatever timeUnit is, and the message carries no worker tag,
            // so only disposing the returned task can remove it.
            this.handler.sendMessageDelayed(message, timeUnit.toMillis(0L));
            return handlerRunnableTask;
        } else {
            throw new NullPointerException("unit == null");
        }
    }
}
