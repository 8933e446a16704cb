/*
 * Immutable search suggestion holding a term and a boosted flag, whose identity is a per-instance
 * UUID rather than its text. Two suggestions with the same term and flag are unequal unless they
 * share a UUID.
 */
package com.torreria.search;

import com.torreria.internal.utils.Objects;

import java.util.UUID;

/**
 * Represents a suggestion to search.
 * Contains suggested string and isBoosted flag
 */
public final class AutocompleteSuggestion {

    /**
     * Transient, so Gson neither reads nor writes it; the no-arg constructor gives each parsed
     * suggestion a fresh random UUID.
     */
    final transient UUID mUUID;

    final String suggestion;

    final Boolean isBoosted;

    AutocompleteSuggestion() {
        /*GSON constructor*/
        suggestion = null;
        isBoosted = null;
        mUUID = UUID.randomUUID();
    }

    /**
     * The caller supplies the UUID, so reusing one makes two instances equal.
     */
    AutocompleteSuggestion(String suggestion, boolean isBoosted, UUID uuid) {
        this.suggestion = suggestion;
        this.isBoosted = isBoosted;
        this.mUUID = uuid;
    }

    public String getTerm() {
        return suggestion;
    }

    public boolean isBoosted() {
        return isBoosted;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof AutocompleteSuggestion)) return false;

        AutocompleteSuggestion that = (AutocompleteSuggestion) o;
        return this.mUUID.equals(that.mUUID);
    }

    @Override
    public int hashCode() {
        return Objects.hash(this.suggestion, this.isBoosted, this.mUUID);
    }
}
