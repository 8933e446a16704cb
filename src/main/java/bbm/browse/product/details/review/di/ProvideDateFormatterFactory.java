/*
 * Supplies a DateFormatter by passing the ReviewFragment from its provider to
 * ReviewModule.provideDateFormatter, which builds a new RelativeDateFormatter from the fragment's
 * context and a freshly read Calendar. The static proxy throws a NullPointerException if the
 * module returns null. Nothing is cached, so each get() produces a new formatter.
 */
package bbm.browse.product.details.review.di;

import bbm.browse.product.details.review.view.ReviewFragment;

import javax.inject.Provider;

import com.velnerix.bbm.app.utils.DateFormatter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class ProvideDateFormatterFactory implements Factory<DateFormatter> {
  private final ReviewModule module;

  private final Provider<ReviewFragment> provider;

  public ProvideDateFormatterFactory(ReviewModule module, Provider<ReviewFragment> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public DateFormatter get() {
    return proxyProvideDateFormatter(module, provider.get());
  }

  public static ProvideDateFormatterFactory create(ReviewModule module,
      Provider<ReviewFragment> provider) {
    return new ProvideDateFormatterFactory(module, provider);
  }

  public static DateFormatter proxyProvideDateFormatter(ReviewModule instance, ReviewFragment view) {
    return Preconditions.checkNotNullFromProvides(instance.provideDateFormatter(view));
  }
}
