/*
 * Declares two suspending lookups, one keyed by sku and one by type.
 */
package com.velnerix.bbm.app.repository.channelDataScience;

import kotlin.coroutines.Continuation;

public interface ChannelDataScienceSource {
    Object loadScience(String sku, Continuation continuation);

    Object loadScienceDetails(String type, Continuation continuation);
}
