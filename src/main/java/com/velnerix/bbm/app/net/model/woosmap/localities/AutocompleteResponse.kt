/*
 * Autocomplete reply whose JSON "localities" array Gson reads into predictions.
 */
package com.velnerix.bbm.app.net.model.woosmap.localities

import com.google.gson.annotations.SerializedName

data class AutocompleteResponse(
        @SerializedName("localities")
        val predictions: List<AutocompletePredictionDetails>
)
