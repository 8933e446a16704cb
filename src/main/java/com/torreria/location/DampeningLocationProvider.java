package com.torreria.location;

import android.location.Location;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Interpolator;
import android.view.animation.Transformation;

import com.torreria.maps.PILocation;
import com.torreria.net.requestor.PIError;

/**
 * Wraps another PILocationProvider and passes on its location and status changes.
 * The first fix is delivered as is; every later fix is not delivered directly but
 * animated from the last delivered position to the new one, so that listeners
 * receive a series of interpolated locations that glide towards the new fix.
 * <p>
 * Any new fix from the wrapped provider cancels a running animation and starts a
 * new one.
 */
@SuppressWarnings("AssignmentToCollectionOrArrayFieldFromParameter")
class DampeningLocationProvider implements PILocationProvider<PILocationListenerInternal>
{
    /**
     * Length of each glide towards a new fix, in milliseconds. A fix arriving sooner than this
     * interrupts the running glide.
     */
    private static final int CHANGE_DURATION = 500;

    /**
     * Key of the boolean extra in the delivered {@link Location} objects.
     * The value is true if the {@link Location} was interpolated.
     */
    public static final String LOCATION_EXTRAS_INTERPOLATED =
            "com.torreria.android.api.location.extra.INTERPOLATED";

    private static final String TAG = DampeningLocationProvider.class.getSimpleName();

    /**
     * The wrapped PILocationProvider.
     */
    private PILocationProvider mWrapped;

    /**
     * The LocationTranslateAnimation object that takes the time to animate
     * the changes.
     */
    private LocationTranslateAnimation mAnimation;

    /**
     * The list of PILocationListeners registered with the DampeningLocationProvider.
     * The provider will notify this listener of changes to locations.
     */
    private final AbstractLocationProvider.LocationObservable mCallerListeners =
            new AbstractLocationProvider.LocationObservable();

    /**
     * Used to keep track of the latitude that was last delivered to the user's
     * {@link PILocationListenerInternal} instances.
     */
    private double mLastX;

    /**
     * Used to keep track of the longitude that was last delivered to the user's
     * {@link PILocationListenerInternal} instances.
     */
    private double mLastY;

    /**
     * This is used to keep track of the first fix that was delivered so that the
     * first change is not dampened or interpolated.
     */
    private boolean mFirstFix = true;

    /**
     * The time interpolator used in the underlying animation.
     */
    private final Interpolator mInterpolator = new DecelerateInterpolator();

    /**
     * A reusable object that does nothing, as far as transformations go.
     * Used to figure out if the animation has finished or not.
     */
    private final Transformation mDummyTransformation = new Transformation();

    /**
     * The handler that steps the animation and delivers the intermediate locations.
     */
    private AnimationHandler mAnimHandler = new AnimationHandler();

    /**
     * The LocationListener attached to the wrapped {@link PILocationProvider} instance.
     * It starts a new animation towards every fix after the first one and
     * triggers {@link AnimationHandler#invalidate()} to begin the translation.
     */
    private final PILocationListenerInternal mDampeningListener =
            new PILocationListenerInternal()
            {
                @Override
                public void onLocationChanged(PILocation location)
                {
                    // A new fix supersedes the running glide. cancel() on a started animation
                    // reports onAnimationEnd, which stores the position reached so far in
                    // mLastX/mLastY. The new glide below starts from there instead of jumping, so
                    // keep this before the branch that reads them.
                    if (mAnimation != null)
                    {
                        mAnimation.cancel();
                        mAnimation = null;
                    }

                    // The first fix has no earlier position to glide from, so it is passed on as
                    // is and becomes the starting point of the next glide.
                    if (mFirstFix)
                    {
                        mLastX = location.getLatitude();
                        mLastY = location.getLongitude();
                        mCallerListeners.notifyLocationChanged(location);
                        mFirstFix = false;
                    } else
                    {
                        int precision = location.getPrecision();
                        // X holds latitude and Y longitude throughout this class. initialize()
                        // must follow construction: it copies these endpoints into the delta
                        // fields, and without it the glide would run between 0.0 values.
                        mAnimation = new LocationTranslateAnimation(
                                location.getAndroidLocation(), precision,
                                mLastX, mLastY);

                        // Set the initial delta values.
                        mAnimation.initialize(0, 0, 0, 0);
                        // The decelerate curve maps the elapsed fraction t to 1-(1-t)^2. So 250 ms
                        // into a glide from latitude 10.0 to 10.5, the fraction is 0.75 and 10.375
                        // is delivered.
                        mAnimation.setInterpolator(mInterpolator);
                        mAnimation.setDuration(CHANGE_DURATION);
                        mAnimation.setAnimationListener(mAnimListener);
                        // start() defers the start time to the first getTransformation call, so
                        // the glide's clock begins at the first handler step posted by
                        // invalidate().
                        mAnimation.start();
                        mAnimHandler.invalidate();
                    }
                }

                @Override
                public void onStatusChanged(int status, Bundle extras)
                {
                    // Status changes are forwarded at once and are never delayed by a running
                    // glide.
                    mCallerListeners.notifyStatusChanged(status, extras);
                }

                @Override
                public void onPILocationManagerError(PIError error)
                {
                }
            };

    /**
     * The AnimationListener attached to the
     * {@link DampeningLocationProvider.LocationTranslateAnimation} instance that is
     * animating the movements to their destinations.  This is used to get
     * locations and publish them to all
     * {@link PILocationListener} registered to this class.
     */
    private final Animation.AnimationListener mAnimListener = new Animation.AnimationListener()
    {
        @Override
        public void onAnimationEnd(Animation animation)
        {
            // Runs both when a glide completes and when it is cancelled. Either way listeners get
            // the last computed position, flagged as not interpolated even when cancelled part
            // way.
            LocationTranslateAnimation anim = (LocationTranslateAnimation) animation;

            // Stash the last delivered destination so we can do relative animations
            // if we are interrupted in the middle of one.
            mLastX = anim.getCurrentX();
            mLastY = anim.getCurrentY();
            mCallerListeners.notifyLocationChanged(
                    new PILocation(anim.getCurrentLocation(true), anim.mPrecision));
        }

        @Override
        public void onAnimationRepeat(Animation animation)
        {
        }

        @Override
        public void onAnimationStart(Animation animation)
        {
        }
    };

    /**
     * Creates an instance of this class for the given {@link PILocationProvider} instance.
     * @param wrapped The instance of PILocationProvider to wrap.
     * @throws IllegalArgumentException If <code>wrapped</code> is <code>null</code>.
     */
    public DampeningLocationProvider(PILocationProvider wrapped)
    {
        if (wrapped == null)
            throw new IllegalArgumentException("wrapped must not be null.");

        mWrapped = wrapped;
    }

    @Override
    public String getName()
    {
        return mWrapped.getName();
    }

    @Override public boolean meetsCriteria(PICriteria criteria)
    {
        return mWrapped.meetsCriteria(criteria);
    }

    @Override
    public PILocation getLastKnownLocation()
    {
        return mWrapped.getLastKnownLocation();
    }

    @Override
    public boolean isLocationEnabled()
    {
        return mWrapped.isLocationEnabled();
    }

    @Override
    public boolean isRequiredHardwareEnabled() throws PIError
    {
        return true;
    }

    @Override
    public boolean enableLocation()
    {
        // The dampening listener is attached before the wrapped provider is enabled, so it is in
        // place before the first fix arrives.
        mWrapped.addLocationListener(mDampeningListener);
        return mWrapped.enableLocation();
    }

    @Override
    public void disableLocation()
    {
        // Cancelling also runs onAnimationEnd, so listeners receive the position reached so far
        // before the wrapped provider stops.
        if (mAnimation != null)
        {
            mAnimation.cancel();
            mAnimation = null;
        }

        mWrapped.removeLocationListener(mDampeningListener);
        mWrapped.disableLocation();
    }

    @Override
    public void addLocationListener(PILocationListenerInternal listener)
    {
        // Registering a listener twice is ignored rather than delivering each fix twice.
        if (!mCallerListeners.isRegistered(listener))
            mCallerListeners.registerObserver(listener);
    }

    @Override
    public void removeLocationListener(PILocationListenerInternal listener)
    {
        // Removing a listener that is not registered is ignored.
        if (mCallerListeners.isRegistered(listener))
            mCallerListeners.unregisterObserver(listener);
    }

    @Override
    public void removeAllLocationListeners()
    {
        mCallerListeners.unregisterAll();
    }

    @Override
    public boolean hasLocationListeners()
    {
        return mCallerListeners.observerCount() > 0;
    }

    @Override
    public boolean supportsPrecision()
    {
        return mWrapped.supportsPrecision();
    }

    @Override
    public void setPrecision(int precision)
    {
        mWrapped.setPrecision(precision);
    }

    @Override
    public int getPrecision()
    {
        return mWrapped.getPrecision();
    }

    /**
     * Extension of Animation that moves from a <code>start</code> latitude/longitude
     * towards the latitude/longitude of the destination location.  A
     * LocationTranslateAnimation instance is good for one and only one translation
     * operation.
     */
    private static class LocationTranslateAnimation extends Animation
    {
        /**
         * Destination fix. Each delivered location is a copy of it with latitude, longitude, time
         * and the interpolated flag replaced.
         */
        private Location mLocation;

        private int mPrecision;

        private double mFromXValue = 0.0;

        private double mToXValue = 0.0;

        private double mFromYValue = 0.0;

        private double mToYValue = 0.0;

        /**
         * The delta fields are filled from the value fields only by initialize(); until then they
         * are 0.0.
         */
        private double mFromXDelta;

        private double mToXDelta;

        private double mFromYDelta;

        private double mToYDelta;

        private double mCurrentX;

        private double mCurrentY;

        /**
         * Constructor instantiates the animation with the destination location
         * object as well as the starting point.
         */
        public LocationTranslateAnimation(
                Location location, int precision, double fromXValue, double fromYValue)
        {
            mLocation = location;
            mPrecision = precision;

            mFromXValue = fromXValue;
            mToXValue = mLocation.getLatitude();

            mFromYValue = fromYValue;
            mToYValue = mLocation.getLongitude();
        }

        @Override
        protected void applyTransformation(float interpolatedTime, Transformation ignored)
        {
            // When start and end match, the value is kept exactly rather than recomputed through
            // floating point.
            double x = mFromXDelta;
            if (mFromXDelta != mToXDelta)
                x += (mToXDelta - mFromXDelta) * interpolatedTime;

            double y = mFromYDelta;
            if (mFromYDelta != mToYDelta)
                y += (mToYDelta - mFromYDelta) * interpolatedTime;

            // On the final step the interpolated fraction is 1, so the current position equals the
            // destination.
            mCurrentX = x;
            mCurrentY = y;
        }

        /**
         * Returns the current location of the animation.  Note, this is not guaranteed to
         * be thread-safe and results may not be exactly where expected.
         */
        public Location getCurrentLocation(boolean done)
        {
            // Copy the original location (so extras stay intact).
            Location location = new Location(mLocation);

            Bundle extras = location.getExtras();
            if (extras == null)
            {
                location.setExtras(new Bundle());
                extras = location.getExtras();
            }

            // done is true only for the location delivered from onAnimationEnd; handler steps pass
            // false.
            extras.putBoolean(LOCATION_EXTRAS_INTERPOLATED, !done);

            // Each copy is stamped with the current wall-clock time, so successive interpolated
            // fixes carry increasing times instead of the destination fix's time.
            location.setTime(System.currentTimeMillis());
            location.setLatitude(getCurrentX());
            location.setLongitude(getCurrentY());

            return location;
        }

        /**
         * Returns the current latitude of the animation.
         */
        public double getCurrentX()
        {
            return mCurrentX;
        }

        /**
         * Returns the current longitude of the animation.
         */
        public double getCurrentY()
        {
            return mCurrentY;
        }

        @Override
        public void initialize(int width, int height, int parentWidth, int parentHeight)
        {
            super.initialize(width, height, parentWidth, parentHeight);
            // Also resets the current position to the start, so a read before the first step
            // returns the start point.
            mFromXDelta = mFromXValue;
            mToXDelta = mToXValue;
            mFromYDelta = mFromYValue;
            mToYDelta = mToYValue;

            // Start at the initial position
            mCurrentX = mFromXDelta;
            mCurrentY = mFromYDelta;
        }
    }

    /**
     * This Handler class steps the running animation and delivers the
     * intermediate locations to the registered listeners.
     */
    private class AnimationHandler extends Handler
    {
        private static final int MSG_INVALIDATE = 1;

        /**
         * super() binds the handler to the Looper of the thread that builds the provider. That
         * thread must have a Looper, or construction throws.
         */
        public AnimationHandler()
        {
            super();
        }

        public void invalidate()
        {
            sendEmptyMessage(MSG_INVALIDATE);
        }

        @Override
        public void handleMessage(Message msg)
        {
            if (msg.what == MSG_INVALIDATE)
            {
                if (mAnimation != null)
                {
                    // Advances the glide to the current animation time. This returns false once
                    // the duration has passed, and that final call also fires onAnimationEnd with
                    // the destination.
                    boolean more = mAnimation.getTransformation(
                            AnimationUtils.currentAnimationTimeMillis(),
                            mDummyTransformation);
                    if (more)
                    {
                        // Each step delivers one interpolated location and posts the next step, so
                        // the step rate follows how quickly the handler's queue turns over.
                        mCallerListeners.notifyLocationChanged(new PILocation(
                                mAnimation.getCurrentLocation(false),
                                mAnimation.mPrecision));
                        invalidate();
                    }
                    else
                    {
                        // Clearing the reference stops further steps; a message still queued then
                        // finds null and does nothing.
                        mAnimation = null;
                    }
                }
            }
        }
    }

}
