/*
 * Class with no members; ComponentFactory returns a new instance on each call.
 */
package com.solraren.android.sdk;

public final class ReservedSlot {
}
