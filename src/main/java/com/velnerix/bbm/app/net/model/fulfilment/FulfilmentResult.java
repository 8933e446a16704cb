/*
 * Fixes SingleBackendData's two type arguments to a List of FulfilmentItem and BackendStoreMeta,
 * giving a named, concrete response type.
 */
package com.velnerix.bbm.app.net.model.fulfilment;

import com.velnerix.bbm.app.net.model.backend.BackendStoreMeta;
import com.velnerix.bbm.app.net.model.backend.SingleBackendData;

import java.util.List;

public class FulfilmentResult extends SingleBackendData<List<FulfilmentItem>, BackendStoreMeta> {
}
