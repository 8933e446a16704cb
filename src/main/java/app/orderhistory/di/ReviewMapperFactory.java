/*
 * Creates a ReviewMapper from the order details fragment: get() pulls the fragment from its
 * provider and routes it through the module's provideReviewMapper, with a fresh module call each
 * time.
 */
package app.orderhistory.di;

import bbm.orderhistory.details.view.OrderDetailsFragment;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import mapper.ReviewMapper;
import javax.inject.Provider;

public final class ReviewMapperFactory implements Factory<ReviewMapper> {
  private final OrderHistoryModule module;

  private final Provider<OrderDetailsFragment> fragmentProvider;

  public ReviewMapperFactory(OrderHistoryModule module,
      Provider<OrderDetailsFragment> fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public ReviewMapper get() {
    return provideReviewMapper(module, fragmentProvider.get());
  }

  public static ReviewMapperFactory create(OrderHistoryModule module,
      Provider<OrderDetailsFragment> fragmentProvider) {
    return new ReviewMapperFactory(module, fragmentProvider);
  }

  /**
   * Static form of get() that takes both inputs directly; a null from the module raises
   * NullPointerException instead of reaching callers.
   */
  public static ReviewMapper provideReviewMapper(OrderHistoryModule instance,
      OrderDetailsFragment fragment) {
    return Preconditions.checkNotNullFromProvides(instance.provideReviewMapper(fragment));
  }
}
