package app.cardvalidation

import app.config.values.ConfigValues
import com.velnerix.bbm.app.utils.CheckDigitValidator
import dagger.Module
import dagger.Provides

/**
 * This is module that provides dependencies for card validation.
 */
@Module
class CardValidatorModule {

    /**
     * Exposes the injected ConfigValues instance itself as the CheckDigitValidator.
     */
    @Provides
    fun provideCardValidator(cardValidatorImpl: ConfigValues): CheckDigitValidator =
            cardValidatorImpl
}
