package com.velnerix.bbm.app.mapper;

/**
 * Abstract only to block instantiation; it holds just the static lookup.
 */
public abstract class CardTypeLookup {
  // First card type whose serialized name matches, ignoring case; UNKNOWN_CARD_TYPE otherwise.
  public static final CardType fromSerializedName(String serializedName) {
    // values() returns a new array on each call, so every lookup allocates one.
    for (CardType card : CardType.values()) {
      if (kotlin.text.StringsKt.equals(card.getSerializedName(), serializedName, true)) {
        return card;
      }
    }

    // Reached when no constant matched; this method never returns null.
    return CardType.UNKNOWN_CARD_TYPE;
  }
}
