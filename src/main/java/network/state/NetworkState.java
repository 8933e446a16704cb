/*
 * Immutable value holding four network flags. equals, hashCode and toString all cover the same
 * four flags, so two states with the same flags compare equal and hash alike.
 */
package network.state;

public final class NetworkState {
	private final boolean isConnected;
	private final boolean isValidated;
	private final boolean isMetered;
	private final boolean isNotRoaming;

	public NetworkState(boolean isConnected, boolean isValidated, boolean isMetered, boolean isNotRoaming) {
		this.isConnected = isConnected;
		this.isValidated = isValidated;
		this.isMetered = isMetered;
		this.isNotRoaming = isNotRoaming;
	}

	public final boolean isConnected() {
		return isConnected;
	}

	public final boolean isMetered() {
		return isMetered;
	}

	public final boolean isNotRoaming() {
		return isNotRoaming;
	}

	public final boolean isValidated() {
		return isValidated;
	}

	@Override
	public boolean equals(Object other) {
		// The same reference returns true at once; null or any other type fails the instanceof
		// check and returns false.
		if (this == other) {
			return true;
		} else if (!(other instanceof NetworkState)) {
			return false;
		} else {
			NetworkState that = (NetworkState) other;
			// Flags are compared in the same order they are hashed, and any one differing flag
			// makes the states unequal.
			if (this.isConnected != that.isConnected) {
				return false;
			} else if (this.isValidated != that.isValidated) {
				return false;
			} else if (this.isMetered != that.isMetered) {
				return false;
			} else {
				return this.isNotRoaming == that.isNotRoaming;
			}
		}
	}

	@Override
	public int hashCode() {
		// Each flag adds 0 or 1 and is folded in field order with multiplier 31. With all flags
		// true, ((31+1)*31+1)*31+1 = 30784; with all false, the result is 0.
		int value = this.isConnected ? 1 : 0;
		if (value != 0) {
			value = 1;
		}

		int result = value * 31;
		value = this.isValidated ? 1 : 0;
		if (value != 0) {
			value = 1;
		}

		result = (result + value) * 31;
		value = this.isMetered ? 1 : 0;
		if (value != 0) {
			value = 1;
		}

		result = (result + value) * 31;
		value = this.isNotRoaming ? 1 : 0;
		if (value != 0) {
			value = 1;
		}

		result += value;
		return result;
	}

	@Override
	public String toString() {
		return "NetworkState(isConnected=" + this.isConnected + ", isValidated=" + this.isValidated + ", isMetered=" + this.isMetered + ", isNotRoaming=" + this.isNotRoaming + ")";
	}
}
