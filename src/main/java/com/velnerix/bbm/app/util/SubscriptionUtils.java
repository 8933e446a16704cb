/*
 * Unsubscribes an RxJava subscription only when it is non-null and still subscribed, so repeat
 * calls do nothing.
 */
package com.velnerix.bbm.app.util;

public class SubscriptionUtils {

	@Deprecated
	public static void unsubscribe(rx.Subscription subscription) {
		if (subscription != null && !subscription.isUnsubscribed()) {
			subscription.unsubscribe();
		}
	}
}
