/*
 * Keeps a process-wide clock value that advances by 1000 each second once started. Callers seed it
 * through getInstance(long) or setCurrentTime, start launches a Timer that adds 1000 per tick, and
 * stop zeroes the value and cancels the timer. Reads and writes of the value go through the single
 * instance's lock.
 */
package com.torlevex.api.utils;

import java.util.Timer;
import java.util.TimerTask;

public class AppTimerTask {
    /**
     * Static and shared by every caller; the timer thread and callers both touch it while holding
     * the lock of the single instance.
     */
    private static long currentTime;
    private static AppTimerTask task = new AppTimerTask();
    private Timer timer;

    public static AppTimerTask getInstance(long currentTime) {
        task.setCurrentTime(currentTime);
        return task;
    }

    public static AppTimerTask getInstance() {
        return task;
    }

    private AppTimerTask() {
    }

    public synchronized long getCurrentTime() {
        return currentTime;
    }

    public synchronized void setCurrentTime(long currentTime) {
        if (currentTime > 0)
            AppTimerTask.currentTime = currentTime;
    }

    public synchronized void start() {
        // Does nothing until a positive time has been set, so calling start before seeding leaves
        // the clock idle.
        if (currentTime <= 0) return;
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        final Timer current = timer = new Timer();
        timer.scheduleAtFixedRate(new TimerTask() {
            @Override
            public void run() {
                synchronized (AppTimerTask.this) {
                    // A tick from a timer that has since been replaced or cancelled is ignored, so
                    // a restart does not count the same second twice.
                    if (timer == current)
                        currentTime += 1000;
                }
            }
        }, 0, 1000);
    }

    public synchronized void stop() {
        currentTime = 0;
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }
}
