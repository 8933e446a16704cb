package app.contacts.di;

import androidx.lifecycle.y0_2;

/**
 * Adds no members to y0_2.c_2; it can be bound as its own type.
 */
public interface ViewModelFactory extends y0_2.c_2 {
}
