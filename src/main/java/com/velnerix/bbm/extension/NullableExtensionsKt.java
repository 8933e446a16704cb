/*
 * Static null helpers. orElse returns the value, or the fallback when the value is null, so
 * orElse(null, 5) gives 5. isNull and isNotNull test for null.
 */
package com.velnerix.bbm.extension;

public abstract class NullableExtensionsKt {
    public static final <T> T orElse(T $this$orElse, T fallback) {
        if ($this$orElse != null) {
            fallback = $this$orElse;
        }

        return fallback;
    }

    public static final <T> boolean isNull(T $this$isNull) {
        return $this$isNull == null;
    }

    public static final <T> boolean isNotNull(T $this$isNotNull) {
        return $this$isNotNull != null;
    }
}
