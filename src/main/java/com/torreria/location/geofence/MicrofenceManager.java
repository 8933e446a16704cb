/*
 * Tracks the registered Microfences against each location passed to onLocationChanged and moves
 * each one through NONE, ENTER, EXIT and DWELL. A fence's pending intent is sent when the new
 * transition is in its mask and, for the first transition out of NONE, also in its initial
 * trigger. Entering schedules a DWELL after the fence's loitering delay on a one-thread scheduler;
 * exiting or removal cancels it. Requests carrying product IDs leave their defaults here:
 * getProductIdLists exposes the IDs, and once products are fetched,
 * addMicrofencesForDownloadedProducts turns list i into fences using stored parameters i. The
 * fence list and the timer map are changed under the manager's monitor, which the dwell task also
 * takes.
 */
package com.torreria.location.geofence;

import static com.torreria.location.geofence.Microfence.MICROFENCE_TRANSITION_DWELL;
import static com.torreria.location.geofence.Microfence.MICROFENCE_TRANSITION_ENTER;
import static com.torreria.location.geofence.Microfence.MICROFENCE_TRANSITION_EXIT;
import static com.torreria.location.geofence.Microfence.MICROFENCE_TRANSITION_NONE;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.torreria.location.geofence.Microfence.MicrofenceTransition;
import com.torreria.location.geofence.Microfence.MicrofenceTransitionMask;
import com.torreria.maps.PILocation;
import com.torreria.products.Product;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

/**
 * Manages a set of {@link com.torreria.location.geofence.Microfence}s and tracks their
 * state based on the last known {@link PILocation}. Call {@link #addMicrofences(com.torreria.location.geofence.MicrofenceRequest, PendingIntent)} to start tracking Microfences.
 *
 * @see #addMicrofences(com.torreria.location.geofence.MicrofenceRequest, PendingIntent)
 */
@SuppressWarnings("unused")
public class MicrofenceManager {

    /**
     * Passed to PendingIntent.send for every transition.
     */
    private final Context context;
    /**
     * Runs the dwell tasks on its own thread.
     */
    private final ScheduledExecutorService scheduler
        = Executors.newScheduledThreadPool(1);
    private final List<Microfence> microfences
        = new ArrayList<>();
    /**
     * Latest location given to onLocationChanged. It is null until the first one arrives, and
     * while it is null, newly added fences stay at NONE.
     */
    private PILocation lastPILocation = null;

    /**
     * Holds an entry only between a fence's ENTER and its next EXIT or removal.
     */
    private final Map<Microfence, WeakReference<ScheduledFuture<?>>> dwellTimers
        = new WeakHashMap<>();
    /**
     * One entry per added request that had product IDs, in the order added; index i pairs with the
     * i-th list given to addMicrofencesForDownloadedProducts.
     */
    private final List<ProductIdMicrofenceParameters> mProductIdMicrofenceParametersList = new ArrayList<>();

    /**
     * Constructs a new MicrofenceManager instance
     * @param context the context
     */
    public MicrofenceManager(Context context) {
        this.context = context;
    }

    /**
     * Starts tracking a {@link MicrofenceRequest}. Microfences will cause the provided {@code pendingIntent} to be
     * sent upon transitions based on the current location and how it impacts the {@link Microfence}s.
     * @param request the request to add
     * @param pendingIntent pending intent to be triggered when Microfences transition.
     */
    public void addMicrofences(MicrofenceRequest request,
                               final PendingIntent pendingIntent) {
        // Each fence is prepared and given its starting transition before it joins the tracked
        // list, so the first onLocationChanged compares against that state.
        for (Microfence microfences : request.getMicrofences()) {
            microfences.setPendingIntent(pendingIntent);
            microfences.setInitialTrigger(request.getInitialTrigger());
            microfences.setIsAssociatedWithProductId(request.getIsAssociatedWithProductIds());
            // With a known location, a fence already containing it goes NONE→ENTER at once and
            // starts its dwell timer; otherwise it goes NONE→EXIT. Without a location, NONE→NONE
            // returns immediately and the first location decides.
            int transition = MICROFENCE_TRANSITION_NONE;
            if (lastPILocation != null) {
                transition = microfences.contains(lastPILocation)
                        ? MICROFENCE_TRANSITION_ENTER
                        : MICROFENCE_TRANSITION_EXIT;
            }
            transitionMicrofence(microfences, MICROFENCE_TRANSITION_NONE, transition);
        }
        synchronized (this) {
            // Requests built by addMicrofencesForDownloadedProducts have no product IDs, so
            // re-adding them stores no further parameter entry.
            if (!request.getProductIds().isEmpty()) {
                mProductIdMicrofenceParametersList.add(new ProductIdMicrofenceParameters(
                        request.getProductIds(),
                        pendingIntent,
                        request.getDefaultTransitionMask(),
                        request.getInitialTrigger(),
                        request.getDefaultRadius(),
                        request.getDefaultLoiterDelay()));
            }
            microfences.addAll(request.getMicrofences());
        }
    }

    /**
     * Once productIds for Microfence creation are downloaded, create the Product Microfences
     * @param productsLists one product list per stored product ID list
     * @throws IllegalStateException if there are more product lists than product ID lists
     */
    public void addMicrofencesForDownloadedProducts(final List<List<Product>> productsLists) throws IllegalStateException {
        // Lists beyond the stored parameters throw IllegalStateException; if there are fewer
        // lists, the later parameters go unused.
        for (int i = 0; i < productsLists.size(); ++i) {
            final List<Product> productList = productsLists.get(i);
            final ProductIdMicrofenceParameters params;
            try {
                params = mProductIdMicrofenceParametersList.get(i);
            } catch (IndexOutOfBoundsException e) {
                throw new IllegalStateException(
                        "The number of product lists exceeds the number of product ID lists");
            }
            // The request copies the stored defaults and marks its fences as product-associated,
            // so removeMicrofencesSetByProductID can find them later.
            final MicrofenceRequest request =
                    new MicrofenceRequest()
                            .setDefaultLoiterDelay(params.loiterDelay)
                            .setDefaultRadius(params.microfenceRadius)
                            .setDefaultTransitionMask(params.transitionMask)
                            .setInitialTrigger(params.initialTrigger)
                            .setIsAssociatedWithProductIds(true)
                            .addMicrofencesFromProducts(productList);

            addMicrofences(request, params.pendingIntent);
        }
    }

    /**
     * Removes all Microfences.
     */
    public synchronized void removeMicrofences() {
        // Timers are cancelled before the list is cleared; the stored product-ID parameters
        // remain.
        for (Microfence microfence : microfences) {
            cancelDwellTimer(microfence);
        }
        microfences.clear();
    }

    /**
     * Removes the Microfences that send the given PendingIntent.
     */
    public synchronized void removeMicrofences(final PendingIntent pendingIntent) {
        Iterator<Microfence> iterator = microfences.iterator();
        while (iterator.hasNext()) {
            final Microfence microfence = iterator.next();
            // Matches by PendingIntent.equals, so an equivalent intent created elsewhere also
            // matches.
            if (microfence.getPendingIntent().equals(pendingIntent)) {
                iterator.remove();
                cancelDwellTimer(microfence);
            }
        }
    }

    /**
     * Removes Microfences from the list that were started by product ID.
     */
    public synchronized void removeMicrofencesSetByProductID() {
        Iterator<Microfence> iterator = microfences.iterator();
        while (iterator.hasNext()) {
            final Microfence microfence = iterator.next();
            // Only removes fences; the stored product-ID parameters stay, so getProductIdLists
            // still returns them.
            if (microfence.isAssociatedWithProductId()) {
                iterator.remove();
                cancelDwellTimer(microfence);
            }
        }
    }

    private void cancelDwellTimer(final Microfence microfence) {
        final WeakReference<ScheduledFuture<?>> timer = dwellTimers.remove(microfence);
        final ScheduledFuture<?> future = timer != null ? timer.get() : null;
        if (future != null) {
            // cancel(false) stops a pending dwell task but lets one that has already started
            // finish.
            future.cancel(false);
        }
    }

    /**
     * Central state change: it rejects impossible pairs, records the new state, starts or cancels
     * the dwell timer, then sends the intent if the mask allows. Callers pass the fence's current
     * lastTransition as oldTransition.
     */
    private synchronized void transitionMicrofence(
            final Microfence microfence,
            @MicrofenceTransition int oldTransition,
            @MicrofenceTransition int newTransition) {
        // Repeated results end here with no intent, such as two locations in a row inside a fence
        // already in ENTER.
        if (oldTransition == newTransition) {
            // nothing to do
            return;
        }

        // Rejected pairs are any move back to NONE, DWELL from NONE or EXIT, and DWELL back to
        // ENTER; onLocationChanged never asks for the last.
        if (newTransition == MICROFENCE_TRANSITION_NONE
                || (oldTransition == MICROFENCE_TRANSITION_NONE
                        && newTransition == MICROFENCE_TRANSITION_DWELL)
                || (oldTransition == MICROFENCE_TRANSITION_EXIT
                        && newTransition == MICROFENCE_TRANSITION_DWELL)
                || (oldTransition == MICROFENCE_TRANSITION_DWELL
                        && newTransition == MICROFENCE_TRANSITION_ENTER)) {
            throw new IllegalStateException("Illegal "
                    + Microfence.class.getSimpleName()
                    + " transition");
        }

        // Set before scheduling, so the dwell task's later check sees ENTER, and before sending,
        // so the state is recorded even if sending fails.
        microfence.setLastTransition(newTransition);

        if (newTransition == MICROFENCE_TRANSITION_ENTER) {
            // After the loitering delay, the task takes the manager's lock and moves the fence to
            // DWELL only if it is still in ENTER. A fence that exited in the meantime is left
            // alone, even if the cancel came too late.
            ScheduledFuture<?> future = scheduler.schedule(new Runnable() {
                @Override
                public void run() {
                    synchronized (MicrofenceManager.this) {
                        if (microfence.getLastTransition() == MICROFENCE_TRANSITION_ENTER) {
                            transitionMicrofence(
                                    microfence,
                                    MICROFENCE_TRANSITION_ENTER,
                                    MICROFENCE_TRANSITION_DWELL);
                        }
                    }
                }
            }, microfence.getLoiteringDelayMs(), TimeUnit.MILLISECONDS);
            // ENTER is requested only with an old state of NONE or EXIT, and both EXIT and removal
            // clear the entry, so an entry found here breaks that rule.
            if (dwellTimers.containsKey(microfence)) {
                throw new AssertionError("Microfence shouldn't already have"
                        + " a dwell timer when entering");
            }
            dwellTimers.put(microfence, new WeakReference<>(future));
        }
        // Leaving cancels a pending dwell; the entry also covers fences that already reached
        // DWELL, whose finished timer is simply dropped.
        if (newTransition == MICROFENCE_TRANSITION_EXIT
                && dwellTimers.containsKey(microfence)) {
            // get() can return null once the future has been collected, hence the null check.
            ScheduledFuture<?> future = dwellTimers.remove(microfence).get();
            if (future != null) {
                future.cancel(false);
            }
        }

        try {
            // Example: initial trigger INITIAL_TRIGGER_ENTER maps to mask 1. A fence found outside
            // on its first location goes NONE→EXIT (2); since 1 & 2 = 0, the state becomes EXIT
            // with no intent. A later EXIT after an ENTER does send one if the fence mask has bit
            // 2.
            if ((microfence.getTransitionMask() & newTransition) != 0
                    && (oldTransition != MICROFENCE_TRANSITION_NONE
                            || (initialTriggerToTransitionMask(microfence.getInitialTrigger())
                                    & newTransition) != 0)) {
                Intent intent = new Intent();
                final Bundle extras = microfence.getExtras();
                if (extras != null) {
                    // The transition extras are put after the fence's bundle, so they override any
                    // keys of the same name in it.
                    intent.putExtras(extras);
                }
                intent.putExtra(Microfence.MICROFENCE_EXTRA_LAST_TRANSITION, oldTransition);
                intent.putExtra(Microfence.MICROFENCE_EXTRA_TRANSITION, newTransition);
                sendPendingIntent(microfence, context, 0, intent);
            }
        } catch (PendingIntent.CanceledException e) {
            // A cancelled pending intent is only logged; the state change already recorded stays.
            e.printStackTrace();
        }
    }

    /**
     * Updates the tracker based on the new position.
     * @param piLocation the new location
     */
    public synchronized void onLocationChanged(PILocation piLocation) {
        // Stored so that fences added later can take their starting transition from it.
        lastPILocation = piLocation;
        for (Microfence microfence : microfences) {
            // True when the fence contains the location, not when its state changed.
            boolean changed = microfence.contains(piLocation);
            // A fence in DWELL that is still inside stays there; asking for ENTER would be the
            // rejected DWELL→ENTER move.
            if (changed && microfence.getLastTransition()
                    != MICROFENCE_TRANSITION_DWELL) {
                transitionMicrofence(microfence, microfence.getLastTransition(),
                        MICROFENCE_TRANSITION_ENTER);
            } else if (!changed) {
                // Covers NONE→EXIT, ENTER→EXIT and DWELL→EXIT; a fence already in EXIT is a no-op.
                transitionMicrofence(microfence, microfence.getLastTransition(),
                        MICROFENCE_TRANSITION_EXIT);
            }
        }
    }

    /**
     * Every intent passes through this method, which forwards to the fence.
     */
    void sendPendingIntent(
            Microfence microfence,
            Context context,
            int i,
            Intent intent) throws PendingIntent.CanceledException {
        microfence.sendPendingIntent(context, i, intent);
    }

    /**
     * Get the list of product ID lists, one for each request that was added with product IDs.
     *
     * @return the product ID lists
     */
    public List<List<String>> getProductIdLists() {
        // The order matches the stored parameters, so product lists built from this in the same
        // order line up by index in addMicrofencesForDownloadedProducts.
        List<List<String>> productIds = new ArrayList<>();
        for (ProductIdMicrofenceParameters param : mProductIdMicrofenceParametersList) {
            productIds.add(param.productIds);
        }
        return productIds;
    }

    /**
     * Defaults of one product-ID request, kept until its products arrive; the ID list is the
     * request's own list reference.
     */
    private class ProductIdMicrofenceParameters
    {
        private final List<String> productIds;
        private final PendingIntent pendingIntent;
        private final int transitionMask;
        private final int initialTrigger;
        private final float microfenceRadius;
        private final int loiterDelay;

        private ProductIdMicrofenceParameters(final List<String> productIds,
                                              final PendingIntent pendingIntent,
                                              final int transitionMask,
                                              final int initialTrigger,
                                              final float microfenceRadius,
                                              final int loiterDelayMs) {
            this.productIds = productIds;
            this.pendingIntent = pendingIntent;
            this.transitionMask = transitionMask;
            this.initialTrigger = initialTrigger;
            this.microfenceRadius = microfenceRadius;
            this.loiterDelay = loiterDelayMs;
        }
    }

    /**
     * Converts request trigger flags to transition bits: 0x1 gives ENTER, 0x2 gives EXIT, and both
     * flags give 3. DWELL never appears, matching the rule that DWELL never follows NONE.
     */
    @MicrofenceTransitionMask
    private static int initialTriggerToTransitionMask(
            @MicrofenceRequest.InitialTrigger int initialTrigger) {
        int transitionMask = MICROFENCE_TRANSITION_NONE;
        if ((initialTrigger & MicrofenceRequest.INITIAL_TRIGGER_ENTER) != 0) {
            transitionMask |= MICROFENCE_TRANSITION_ENTER;
        }
        if ((initialTrigger & MicrofenceRequest.INITIAL_TRIGGER_EXIT) != 0) {
            transitionMask |= MICROFENCE_TRANSITION_EXIT;
        }
        return transitionMask;
    }
}
