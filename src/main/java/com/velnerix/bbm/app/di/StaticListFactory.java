/*
 * Dagger factory for a raw List of account sections. It needs no dependencies other than the
 * module.
 */
package com.velnerix.bbm.app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

public final class StaticListFactory implements Factory<List> {
  private final AccountSectionModule module;

  public StaticListFactory(AccountSectionModule module) {
    this.module = module;
  }

  @Override
  public List get() {
    return provideList(module);
  }

  public static StaticListFactory create(AccountSectionModule module) {
    return new StaticListFactory(module);
  }

  public static List provideList(AccountSectionModule instance) {
    // The list comes from provideAccountSections, which takes no inputs. A null list throws.
    return Preconditions.checkNotNullFromProvides(instance.provideAccountSections());
  }
}
