package com.torreria.search;

import java.util.Collections;
import java.util.List;

/** The autocomplete service's reply: the suggestions for the typed text, best first. */
public class AutocompleteResult {
    List<AutocompleteSuggestion> suggestions;
    int total;

    public List<AutocompleteSuggestion> getSuggestions() {
        return suggestions != null ? Collections.unmodifiableList(suggestions) : Collections.emptyList();
    }

    public int getTotal() {
        return total;
    }
}
