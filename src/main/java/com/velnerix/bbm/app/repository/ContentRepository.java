/*
 * Java view of a Kotlin suspend function that fetches content by id. The caller passes a
 * Continuation, and the call returns Object.
 */
package com.velnerix.bbm.app.repository;

import kotlin.coroutines.Continuation;

public interface ContentRepository {

    Object fetchContent(String id, Continuation $completion);
}
