/*
 * Holds one reading from a venue beacon: its UUID, major and minor values, signal strength (RSSI),
 * transmit power, type and a time value. Only RSSI can change after construction. The identifiers
 * give a cached key, RSSI and transmit power give a distance estimate, and the fields can be
 * written out as a JSON fragment.
 */
package com.torreria.location.sensors;

/**
 * BLEBeacon
 * 
 * DataFormat for bluetooth low energy information from venue beacons
 *
 */
public class BLEBeacon {
	private final String mType;
	private String UUID;
	private String mMajorVersion;
	private String mMinorVersion;
	private int mRSSI;
	private int mTransmitPower;
	private final long time;
	
	private String mKeyName;

	public String getUUID() {
		return UUID;
	}
	
	public String getMajorVersion() {
		return mMajorVersion;
	}
	
	public String getMinorVersion() {
		return mMinorVersion;
	}
	
	public int getRSSI() {
		return mRSSI;
	}
	
	public void setRSSI(int rssi) {
		mRSSI = rssi;
	}
	
	public BLEBeacon(String uuid, String majorVersion, String minorVersion, int rssi,
			int transPower, String type, long t) {
		mType = type;
		UUID = uuid;
		mMajorVersion = majorVersion;
		mMinorVersion = minorVersion;
		mRSSI = rssi;
		mTransmitPower = transPower;
		time= t;
	}
	
	public String getKeyName() {
		// The key is built on first use and then reused. For example, UUID "abc", major "1" and
		// minor "2" give "abc-1-2", and a null part shows as "null".
		if (mKeyName == null) {
			mKeyName = UUID + "-" + mMajorVersion + "-" + mMinorVersion;
		}
		
		return mKeyName;
	}
	
	public double getDistanceInMeters() {
		// An RSSI of 0 is treated as no reading and gives -1.0 instead of a distance.
		if (mRSSI == 0)
			return -1.0;

		// The ratio picks the formula. RSSI -50 with power -59 gives a ratio of about 0.847, and
		// its tenth power is about 0.19 m. RSSI -60 gives about 1.017, which becomes about 1.14 m
		// through the curve below.
		final double ratio = mRSSI*1.0/mTransmitPower;

		if (ratio < 1.0) {
			return Math.pow(ratio, 10);
		} else {
			final double accuracy = (0.89976)*Math.pow(ratio, 7.7095) + 0.111;

			return accuracy;
		}
    }
	
	public String toJsonString() {
		// Returns a named member ("beacon": {...}) for embedding in a larger object, not a
		// complete JSON document. All values, including the numbers, are written as quoted
		// strings.
		return " \"beacon\" :" +
		" {" + 
		"\"uuid\" : \"" + UUID + "\"," +
		"\"major\" : \"" + mMajorVersion + "\"," +
		"\"minor\" : \"" + mMinorVersion + "\"," +
		"\"rssi\" : \"" + getRSSI() + "\"," +
		"\"tx\" : \"" + mTransmitPower + "\" }";
	}

	public String getType() {
		return mType;
	}
}
