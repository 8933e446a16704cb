package app.contacts.di;

import androidx.lifecycle.ViewModelProvider;

/**
 * Adds no members to ViewModelProvider.Factory; it can be bound as its own type.
 */
public interface ViewModelFactory extends ViewModelProvider.Factory {
}
