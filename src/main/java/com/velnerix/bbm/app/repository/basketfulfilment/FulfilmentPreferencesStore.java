/*
 * Reads and writes fulfilment preferences: the fulfilment type alone, or the type together with a
 * store id.
 */
package com.velnerix.bbm.app.repository.basketfulfilment;

import com.velnerix.bbm.app.domain.model.basketfulfilment.FulfilmentPreferences;

public interface FulfilmentPreferencesStore {
  void setFulfilmentType(String type);

  FulfilmentPreferences getFulfilmentPreferences();

  void saveFulfilmentPreferences(String fulfilmentType, String storeId);
}
