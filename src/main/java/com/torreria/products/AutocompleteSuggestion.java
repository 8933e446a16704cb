/*
 * Wraps one autocomplete term with a boosted flag and a UUID. Equality and hashing use only the
 * UUID, so two suggestions with the same term but different UUIDs are not equal.
 */
package com.torreria.products;

import com.torreria.internal.utils.Objects;

import java.util.UUID;

public final class AutocompleteSuggestion {

    final String suggestion;

    final Boolean isBoosted;

    /**
     * Transient, so Java serialization skips it.
     */
    final transient UUID mUUID;

    /**
     * Gives a null term and flag but a fresh random UUID, so every instance made this way is
     * distinct under equals.
     */
    AutocompleteSuggestion() {
        suggestion = null;
        isBoosted = null;
        mUUID = UUID.randomUUID();
    }

    AutocompleteSuggestion(final String suggestion, final boolean isBoosted, final UUID uuid) {
        this.suggestion = suggestion;
        this.isBoosted = isBoosted;
        this.mUUID = uuid;
    }

    public String getTerm() {
        return suggestion;
    }

    public boolean isBoosted() {
        // An instance whose isBoosted is null is treated as not boosted.
        return (isBoosted != null && isBoosted);
    }

    @Override
    public boolean equals(final Object o) {
        if (this == o)
            return true;
        if (!(o instanceof AutocompleteSuggestion))
            return false;

        final AutocompleteSuggestion other = (AutocompleteSuggestion) o;
        return mUUID.equals(other.mUUID);
    }

    @Override
    public int hashCode() {
        return Objects.hash(mUUID);
    }

}
