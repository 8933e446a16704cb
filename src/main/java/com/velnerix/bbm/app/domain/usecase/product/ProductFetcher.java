/*
 * Fetches by id in Kotlin coroutine style, taking a Continuation and returning a nullable Object.
 */
package com.velnerix.bbm.app.domain.usecase.product;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface ProductFetcher {

    @Nullable
    Object fetch(@NotNull String id, @NotNull Continuation continuation);
}
