package app.di.factories4;

import br.a_2;

import dagger.internal.Factory;

/**
 * Builds a new PersonalDetailsMapper on each get(). The three dependencies are fetched left to
 * right, first, second, then third.
 */
public final class TripleServiceFactory implements Factory<PersonalDetailsMapper> {
  private final a_2<PhoneNumberMapper> first;

  private final a_2<MobileNumberMapper> second;

  private final a_2<NullIfBlankValidator> third;

  public TripleServiceFactory(a_2<PhoneNumberMapper> first,
      a_2<MobileNumberMapper> second, a_2<NullIfBlankValidator> third) {
    this.first = first;
    this.second = second;
    this.third = third;
  }

  @Override
  public PersonalDetailsMapper get() {
    return provideService(first.get(), second.get(), third.get());
  }

  public static TripleServiceFactory create(a_2<PhoneNumberMapper> first,
      a_2<MobileNumberMapper> second, a_2<NullIfBlankValidator> third) {
    return new TripleServiceFactory(first, second, third);
  }

  public static PersonalDetailsMapper provideService(PhoneNumberMapper first,
      MobileNumberMapper second, NullIfBlankValidator third) {
    // Argument order must match the PersonalDetailsMapper constructor: phone mapper, mobile
    // mapper, validator.
    return new PersonalDetailsMapper(first, second, third);
  }
}
