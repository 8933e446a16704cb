/*
 * Converts a BackendRange into a Range by copying its from and to bounds, and returns null for a
 * null input.
 */
package com.velnerix.bbm.app.mapper;

import com.velnerix.bbm.app.domain.model.Range;
import com.velnerix.bbm.app.net.model.backend.BackendRange;

/**
 * Mapper class for Range objects
 */
public final class RangeMapper {
  public final Range mapRange(BackendRange backendRange) {
    Range range;
    if (backendRange != null) {
      double from = backendRange.getFrom();
      double to = backendRange.getTo();
      range = new Range(from, to);
    } else {
      range = null;
    }

    return range;
  }
}
