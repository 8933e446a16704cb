package app.fendemex

import com.velnerix.bbm.app.domain.model.fendemex.BaseCurrency
import com.velnerix.bbm.app.net.model.fendemex.BaseCurrencyResponse

class BaseCurrencyMapper {

    fun toBaseCurrency(baseCurrencyResponse: BaseCurrencyResponse): BaseCurrency {
        val currency = baseCurrencyResponse.locale.currency
        // A missing currency is reported through the error's description text, not a code.
        return if (currency != null) {
            BaseCurrency(currency)
        } else {
            BaseCurrency(
                errorDescription = baseCurrencyResponse.locale.shortenBusinessError?.description
            )
        }
    }
}
