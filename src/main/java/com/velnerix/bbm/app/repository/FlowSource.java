package com.velnerix.bbm.app.repository;

import kotlinx.coroutines.flow.Flow;

/**
 * Exposes its data as a Kotlin Flow for coroutine-based collectors.
 */
public interface FlowSource<T> {

    Flow<T> asFlow();
}
