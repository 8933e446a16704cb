package converter

import java.util.Locale
import javax.inject.Inject

/**
 * Shows a backend filter key as a menu name: underscores become spaces and the first letter is
 * upper-cased ("category" → "Category", "price_range" → "Price range").
 */
class CategoryStringKeyConverterImpl @Inject constructor() : CategoryStringKeyConverter {

    override fun convert(key: String): String =
        key.replace('_', ' ').replaceFirstChar { it.titlecase(Locale.getDefault()) }
}
