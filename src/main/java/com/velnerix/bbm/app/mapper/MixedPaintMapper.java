/*
 * Converts a network MixedPaint into the domain MixedPaint, accepting only complete inputs.
 */
package com.velnerix.bbm.app.mapper;

import com.velnerix.bbm.app.domain.model.MixedPaint;
import com.velnerix.bbm.extension.NullableExtensionsKt;

public final class MixedPaintMapper {
  // Returns null unless every field of the paint is present.
  public final MixedPaint toMixedPaint(com.velnerix.bbm.app.net.model.product.MixedPaint input) {
    // A null input or any single null field, such as a missing hex code, yields null; the
    // constructor takes colour code, name, hex code and value in that order.
    return input != null && NullableExtensionsKt.isNotNull(input.getValue())
            && NullableExtensionsKt.isNotNull(input.getColorCode())
            && NullableExtensionsKt.isNotNull(input.getColorName())
            && NullableExtensionsKt.isNotNull(input.getHexCode()) ?
            new MixedPaint(input.getColorCode(), input.getColorName(), input.getHexCode(),
            input.getValue()) :
            null;
  }
}
