/*
 * Fetches fulfilment through a kotlin Continuation, returning an untyped Object.
 */
package com.velnerix.bbm.app.repository.basketfulfilment;

import kotlin.coroutines.Continuation;

public interface FulfilmentFetcher {
  Object fetchFulfilment(Continuation arg0);
}
