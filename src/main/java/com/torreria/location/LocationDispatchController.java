/*
 * Gathers incoming locations and, on a handler's looper, hands the most precise one to the
 * subclass's dispatch at most once per mMinTime period, then discards the rest of that batch.
 * Nothing is dispatched until setLooper supplies a looper, which starts a self-rescheduling loop.
 */
package com.torreria.location;

import android.os.Handler;
import android.os.Looper;

import com.torreria.maps.PILocation;

abstract class LocationDispatchController
{

    private static final int QUEUE_LIMIT = 20;

    private static final long DEFAULT_MIN_TIME = 1000;

    private Handler handler = null;

    private boolean running = false;

    private long mMinTime = DEFAULT_MIN_TIME;

    private final Runnable dispatchRunnable = new Runnable()
    {
        @Override
        public void run()
        {
            synchronized (LocationDispatchController.this)
            {
                try
                {
                    // Only the best location is dispatched; clearing afterwards discards every
                    // other location gathered in the period, and an empty set skips the period.
                    PILocation location = mLocationSet.peek();
                    if (location != null)
                    {
                        dispatch(location);
                        mLocationSet.clear();
                    }
                }catch(final Exception e){

                    // A failure in dispatch is wrapped and rethrown on the main thread's looper
                    // rather than on the handler's thread.
                    new Handler(Looper.getMainLooper()).post(new Runnable()
                    {
                        @Override
                        public void run()
                        {
                            throw new RuntimeException("Dispatch error", e);
                        }
                    });
                }
            }
        }
    };

    private final Runnable selfLoopingRunnable = new Runnable()
    {
        public void run()
        {
            running = (handler != null);

            if (running)
            {
                // Dispatch directly when already on the handler's thread, otherwise post it.
                if (handler.getLooper().equals(Looper.myLooper()))
                {
                    dispatchRunnable.run();
                } else
                {
                    handler.post(dispatchRunnable);
                }
                // The loop reads the handler field on every run, so after setLooper swaps handlers
                // the next period runs on the new looper; a changed mMinTime also takes effect
                // here.
                handler.postDelayed(this, mMinTime);
            }

        }
    };

    private final LimitedLocationSet mLocationSet = new LimitedLocationSet(QUEUE_LIMIT);

    public void setMinTime(long minTime)
    {
        mMinTime = minTime;
    }

    void addLocation(PILocation location)
    {
        mLocationSet.add(location);
    }

    public synchronized void setLooper(Looper looper)
    {
        // A new Handler is created only when the looper differs from the current one, and the loop
        // is posted only if it is not already running.
        if (handler == null || !looper.equals(handler.getLooper()))
        {
            handler = new Handler(looper);
            if (!running)
            {
                handler.post(selfLoopingRunnable);
            }
        }
    }

    protected abstract void dispatch(PILocation location);
}
