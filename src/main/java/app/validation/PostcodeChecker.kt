/*
 * Checks and pads postcodes behind the StringValidator interface. One override tests only length,
 * one matches the full pattern, and one completes a partial outward code into a full postcode.
 */
package app.validation

object PostcodeChecker: StringValidator {
    /**
     * Accepts GIR 0AA or an outward code, then an optional single space, a digit and two letters,
     * with trailing whitespace allowed.
     */
    private val postcodePattern =
        Regex("^(GIR 0AA|[a-pr-uwyzA-PR-UWYZ]([0-9]{1,2}|([a-hk-yA-HK-Y][0-9]|[a-hk-yA-HK-Y][0-9]([0-9]|[abehmnprv-yABEHMNPRV-Y]))|[0-9][a-hjkps-uwA-HJKPS-UW])( |)[0-9][abd-hjlnp-uw-zABD-HJLNP-UW-Z]{2})(\\s*)\$")

    private fun hasPlausibleLength(s: String): Boolean {
        val length = s.trim().length
        // A trimmed length of 2 to 5 marks input that formatNumber treats as partial.
        return length in 2..5
    }

    override fun isValidEmail(postcode: String): Boolean {
        // Requires only six or more characters and does no pattern check.
        return postcode.length >= 6
    }

    override fun isValidPhone(input: String): Boolean {
        return input.matches(postcodePattern)
    }

    override fun formatNumber(postcode: String): String {
        var formattedPostcode = postcode
        if (hasPlausibleLength(formattedPostcode)) {
            if (formattedPostcode.contains(" ")) {
                val chunks = formattedPostcode.split(" ")
                // An inward part of three characters is kept. Otherwise, for example "SW1 4", "
                // 1AA" is added to the outward part, giving "SW1 1AA".
                formattedPostcode = if (chunks[1].length == 3) {
                    formattedPostcode
                } else {
                    chunks[0].plus(" 1AA")
                }
            } else if (formattedPostcode.length < 5) {
                formattedPostcode = "${formattedPostcode}1AA"
            }
        }
        return formattedPostcode
    }
}
