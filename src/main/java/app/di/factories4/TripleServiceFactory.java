/*
 * Assembles a PersonalDetailsMapper from a PhoneNumberMapper, a MobileNumberMapper and a
 * NullIfBlankValidator. On every call, get resolves all three providers in that order and passes
 * the results to provideService, which constructs a new mapper. The constructor and create only
 * store the providers.
 */
package app.di.factories4;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class TripleServiceFactory implements Factory<PersonalDetailsMapper> {
  private final Provider<PhoneNumberMapper> first;

  private final Provider<MobileNumberMapper> second;

  private final Provider<NullIfBlankValidator> third;

  public TripleServiceFactory(Provider<PhoneNumberMapper> first,
      Provider<MobileNumberMapper> second, Provider<NullIfBlankValidator> third) {
    this.first = first;
    this.second = second;
    this.third = third;
  }

  @Override
  public PersonalDetailsMapper get() {
    return provideService(first.get(), second.get(), third.get());
  }

  public static TripleServiceFactory create(Provider<PhoneNumberMapper> first,
      Provider<MobileNumberMapper> second, Provider<NullIfBlankValidator> third) {
    return new TripleServiceFactory(first, second, third);
  }

  public static PersonalDetailsMapper provideService(PhoneNumberMapper first,
      MobileNumberMapper second, NullIfBlankValidator third) {
    // The argument order must match the constructor: phone mapper, then mobile mapper, then
    // validator.
    return new PersonalDetailsMapper(first, second, third);
  }
}
