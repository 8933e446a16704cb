package com.torreria.location.geofence;

import android.os.Bundle;

import androidx.annotation.IntDef;

import com.torreria.maps.PILocation;
import com.torreria.products.Product;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.List;

public class MicrofenceRequest {

    /**
     * Flag set, so both initial states can be requested, e.g. INITIAL_TRIGGER_ENTER |
     * INITIAL_TRIGGER_EXIT = 3.
     */
    @Retention(RetentionPolicy.SOURCE)
    @IntDef(flag = true, value = {
            INITIAL_TRIGGER_ENTER,
            INITIAL_TRIGGER_EXIT
    })
    public @interface InitialTrigger {
    }

    /**
     * An {@link InitialTrigger initial trigger} flag for receiving a notification
     * on the initial status upon the start of tracking.
     * <br>
     * For example, if a device's user is currently within a location,
     * they will be notified if added to a request and this flag is set.
     * Otherwise, they will not receive notifications until they actually enter the location or
     * enter and then leave the location. No exit will be triggered upon tracking if the
     * user is outside of the location when the request is added.
     */
    public static final int INITIAL_TRIGGER_ENTER = 0x1;

    /**
     * An {@link InitialTrigger initial trigger} flag for receiving a notification
     * on the initial status upon the start of tracking.
     * <br>
     * For example, if a device's user is currently outside of a location,
     * they will be notified if added to a request and this flag is set.
     * Otherwise, they will not receive notifications until they actually enter the location or
     * enter and then leave the location. No {@link #INITIAL_TRIGGER_ENTER enter} will be triggered
     * upon tracking if the user is inside of the location when the request is added.
     */
    public static final int INITIAL_TRIGGER_EXIT = 0x2;

    /**
     * Appended to by addProductIdsForMicrofenceCreation. A non-empty list makes MicrofenceManager
     * store this request's settings for the later product download.
     */
    private List<String> mProductIds = new ArrayList<>();
    /**
     * Given in zone x/y units, since it is used as a ZoneCircle radius.
     */
    private float mDefaultRadius = 10;
    private int mDefaultTransitionMask = Microfence.MICROFENCE_TRANSITION_ENTER
            | Microfence.MICROFENCE_TRANSITION_EXIT
            | Microfence.MICROFENCE_TRANSITION_DWELL;
    /**
     * Differs from the 20 ms default of a Microfence built directly.
     */
    private int mDefaultLoiterDelay = 2000;
    private boolean mIsAssociatedWithProductIds = false;
    /**
     * By default an initial ENTER is sent but an initial EXIT is not.
     */
    private int initialTrigger = INITIAL_TRIGGER_ENTER;

    private final List<Microfence> microfences = new ArrayList<>();

    public MicrofenceRequest addMicrofence(Microfence microfence) {
        microfences.add(microfence);
        return this;
    }

    public MicrofenceRequest addProductIdsForMicrofenceCreation(List<String> productIds) {
        mProductIds.addAll(productIds);
        return this;
    }

    /**
     * Reads the default radius, loiter delay and mask at call time, so set those first. Later
     * changes do not affect fences already built.
     */
    public MicrofenceRequest addMicrofencesFromProducts(List<Product> products) {
        for (Product product : products) {
            // Throwing here leaves the fences from earlier products in the list.
            if (product == null || product.locations == null) {
                throw new IllegalStateException(getClass().getSimpleName()
                        + " product and product location cannot be null"
                        + " when creating a MicroFence");
            }

            // Builds one circular fence per product location, each with its own bundle. A product
            // with no locations adds none.
            for (PILocation location : product.locations) {
                Bundle extras = new Bundle();
                extras.putParcelable(Microfence.EXTRA_PRODUCT, product);
                extras.putParcelable(Microfence.EXTRA_LOCATION, location);
                microfences.add(new Microfence()
                        .setCircularRegion(location.zone, location.x, location.y, mDefaultRadius)
                        .setLoiteringDelay(mDefaultLoiterDelay)
                        .setTransitionMask(mDefaultTransitionMask)
                        .setExtras(extras));
            }
        }

        return this;
    }

    public MicrofenceRequest addMicrofences(List<Microfence> microfences) {
        this.microfences.addAll(microfences);
        return this;
    }

    /**
     * Sets what the default initial trigger should be for the request.
     * @param initialTrigger the InitialTrigger
     * @return this
     */
    public MicrofenceRequest setInitialTrigger(@InitialTrigger int initialTrigger) {
        this.initialTrigger = initialTrigger;
        return this;
    }

    /**
     * Sets the default microfence radius
     * @param radius the radius
     * @return this
     */
    public MicrofenceRequest setDefaultRadius(float radius) {
        mDefaultRadius = radius;
        return this;
    }

    /**
     * Sets the loiter delay
     * @param loiterDelay the delay in milliseconds
     * @return this
     */
    public MicrofenceRequest setDefaultLoiterDelay(int loiterDelay) {
        mDefaultLoiterDelay = loiterDelay;
        return this;
    }

    /**
     * Sets the {@link Microfence.MicrofenceTransitionMask transition mask}
     * @param mask the new mask
     * @return this
     */
    public MicrofenceRequest setDefaultTransitionMask(@Microfence.MicrofenceTransitionMask int mask) {
        mDefaultTransitionMask = mask;
        return this;
    }

    /**
     * Set by MicrofenceManager for fences built from downloaded products, so
     * removeMicrofencesSetByProductID can find them.
     */
    MicrofenceRequest setIsAssociatedWithProductIds(boolean isAssociatedWithProductIds) {
        mIsAssociatedWithProductIds = isAssociatedWithProductIds;
        return this;
    }

    boolean getIsAssociatedWithProductIds() {
        return mIsAssociatedWithProductIds;
    }

    /**
     * Returns the live list, not a copy. MicrofenceManager adds all of it to its tracked fences.
     */
    public List<Microfence> getMicrofences() {
        return microfences;
    }

    public int getInitialTrigger() {
        return initialTrigger;
    }

    public float getDefaultRadius() {
        return mDefaultRadius;
    }

    public int getDefaultLoiterDelay() {
        return mDefaultLoiterDelay;
    }

    public int getDefaultTransitionMask() {
        return mDefaultTransitionMask;
    }

    public List<String> getProductIds() {
        return mProductIds;
    }

}
