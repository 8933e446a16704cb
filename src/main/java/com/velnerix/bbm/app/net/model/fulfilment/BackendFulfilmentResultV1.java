/*
 * Response envelope whose data is a list of FulfilmentItem and whose meta is BackendStoreMeta.
 */
package com.velnerix.bbm.app.net.model.fulfilment;

import com.velnerix.bbm.app.net.model.backend.BackendStoreMeta;
import com.velnerix.bbm.app.net.model.backend.SingleBackendData;

import java.util.List;

public class BackendFulfilmentResultV1 extends SingleBackendData<List<FulfilmentItem>, BackendStoreMeta> {}
