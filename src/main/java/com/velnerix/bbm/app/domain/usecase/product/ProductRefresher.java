/*
 * Coroutine-style refresh of a product by id, taking a boolean flag and a Continuation.
 */
package com.velnerix.bbm.app.domain.usecase.product;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface ProductRefresher {

    @Nullable
    Object refreshProduct(@NotNull String id, boolean flag, @NotNull Continuation continuation);
}
