/*
 * Turns StoreCoordinates into a String through one method.
 */
package com.velnerix.bbm.app.domain.usecase.address;

import com.velnerix.bbm.app.net.model.store.StoreCoordinates;

public interface StoreCoordinatesFormatter {
    String format(StoreCoordinates coordinates);
}
