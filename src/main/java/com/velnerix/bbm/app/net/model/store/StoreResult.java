/*
 * Backend envelope typed with a list of Item as data and BackendMeta as meta.
 */
package com.velnerix.bbm.app.net.model.store;

import com.velnerix.bbm.app.net.model.backend.BackendMeta;
import com.velnerix.bbm.app.net.model.backend.SingleBackendData;

import java.util.List;

public class StoreResult extends SingleBackendData<List<Item>, BackendMeta> { }
