package com.torreria.location;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * This class can be used to query for {@link PILocationProvider} types using {@link PILocationManager}.
 */
@SuppressWarnings({"UnusedPrivateField", "UnusedDeclaration"})
public class PICriteria implements Parcelable
{
    /**
     * Annotation for values of {@link #setPrecision(int)}.
     */
    @Retention(RetentionPolicy.SOURCE)
    @IntDef({PRECISION_NONE, PRECISION_NETWORK, PRECISION_GPS, PRECISION_INDOOR})
    public @interface Precision {}

    /**
     * Indicates that a location is being queried without respect to precision.
     */
    public static final int PRECISION_NONE = 1;

    /**
     * The precision of the network location provider.
     */
    public static final int PRECISION_NETWORK = 2;

    /**
     * The precision of the GPS location provider.
     */
    public static final int PRECISION_GPS = 3;

    /**
     * Indoor precision.
     */
    public static final int PRECISION_INDOOR = 4;

    // The read order here must match writeToParcel: precision first, then the beacon flag as an
    // int.
    public static final Parcelable.Creator<PICriteria> CREATOR = new Parcelable.Creator<PICriteria>()
    {
        @Override
        public PICriteria createFromParcel(Parcel source)
        {
        	PICriteria instance = new PICriteria();
            instance.mPrecision = source.readInt();
            // Any nonzero int reads back as true; writeToParcel writes 1 or 0.
            instance.mBlueToothBeaconsRequired = source.readInt() != 0;
            return instance;
        }

        @Override
        public PICriteria[] newArray(int size)
        {
            return new PICriteria[size];
        }
    };

    /**
     * The expected precision of the location object.  This variable can be used to
     * indicate the expected level of precision that will be obtained in a call
     * to a location provide.
     */
    private int mPrecision = PRECISION_NONE;

    /**
     * Indicates if we are should get beacons for precise location or not.
     */
    private boolean mBlueToothBeaconsRequired = false;

    /**
     * Creates a simple criteria.
     */
    public PICriteria()
    {
        // Do nothing.
    }

    /**
     * Clone an existing criteria instance based on the current values.
     * @param criteria The criteria to clone.
     */
    public PICriteria(PICriteria criteria)
    {
        mPrecision = criteria.getPrecision();
        mBlueToothBeaconsRequired = criteria.areBlueToothBeaconsRequired();
    }

    /**
     * Sets the desired precision on the Criteria object, for example
     * {@link #PRECISION_NETWORK} or {@link #PRECISION_GPS}.  The default is
     * {@link #PRECISION_NONE}.
     * @param precision The desired precision.
     */
    public void setPrecision(@Precision int precision)
    {
        mPrecision = precision;
    }

    /**
     * Gets the desired precision on the Criteria object.  The default is
     * {@link #PRECISION_NONE}.
     * @return The desired precision.
     */
    @Precision
    public int getPrecision()
    {
        return mPrecision;
    }

    /**
     * Gets if BlueTooth beacons are required by this criteria.
     *
     * @return True if BlueTooth beacons are required.
     */
    public boolean areBlueToothBeaconsRequired()
    {
    	return mBlueToothBeaconsRequired;
    }

    /**
     * Sets if BlueTooth beacons are required by this criteria.
     *
     * @param blueToothBeaconsRequired True if BlueTooth beacons are required.
     */
    public void setBlueToothBeaconsRequired(boolean blueToothBeaconsRequired)
    {
    	mBlueToothBeaconsRequired = blueToothBeaconsRequired;
    }

    /*
     * ====================================================================== 
     * Parcelable Contract
     * ======================================================================
     */

    @Override
    public int describeContents()
    {
        return 0;
    }

   public void writeToParcel(Parcel dest, int flags)
    {
        // The write order must match createFromParcel.
        dest.writeInt(mPrecision);
        dest.writeInt(mBlueToothBeaconsRequired? 1: 0);
    }

    /*
     * ====================================================================== 
     * Overridden Object
     * ======================================================================
     */

    @Override
    public String toString()
    {
        StringBuilder builder = new StringBuilder();
        // Only the precision is printed; the beacon flag is left out.
        builder.append("[ precision=").append(accuracyToString(mPrecision)).append("]");
        return builder.toString();
    }

    /*
     * ====================================================================== 
     * Provider enforcement
     * ======================================================================
     */

    public static boolean meetsCriteria(int flags, int mask)
    {
        // The shift binds tighter than &, so this tests bit number mask of flags. For mask
        // PRECISION_GPS (3), flags 0b1000 match and 0b0100 do not.
        return (1 << mask & flags) != 0;
    }

    /*
     * ====================================================================== 
     * Utility methods
     * ======================================================================
     */

    public static String accuracyToString(@Precision int accuracy)
    {
        // Values outside the four constants give "UNKNOWN".
        switch (accuracy)
        {
            case PRECISION_NONE:
                return "NONE";
            case PRECISION_NETWORK:
                return "NETWORK";
            case PRECISION_GPS:
                return "GPS";
            case PRECISION_INDOOR:
                return "INDOOR";
            default:
                return "UNKNOWN";
        }
    }

}
