/*
 * Lists card types, each paired with the fixed string it is serialized as. CardTypeLookup returns
 * UNKNOWN_CARD_TYPE when no serialized name matches.
 */
package com.velnerix.bbm.app.mapper;

import org.jetbrains.annotations.NotNull;

public enum CardType {
  CASTORAMA("castorama"),
  VISA("Visa"),
  VISA_DEBIT("Visa Debit"),
  MASTERCARD("MasterCard"),
  TRADE_UK("Trade UK"),
  AMERICAN_EXPRESS("American Express"),
  CARTE_BANCAIRE("CB"),
  UNKNOWN_CARD_TYPE(""),
  ;

  @NotNull
  private final String serializedName;

  public final String getSerializedName() {
    return serializedName;
  }

  CardType(String serializedName) {
    this.serializedName = serializedName;
  }
}
