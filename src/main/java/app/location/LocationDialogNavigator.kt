package app.location

import com.velnerix.bbm.app.net.model.woosmap.localities.AutocompletePredictionDetails

/**
 * The location dialog's list: each row reports back through [ListItemCallback].
 */
interface LocationDialogNavigator {

    /**
     * A text row shows [text]; an action row calls [onClick]; a prediction row calls
     * [onPredictionClick] with the prediction it shows.
     */
    interface ListItemCallback {
        val text: String

        fun onClick()

        fun onPredictionClick(details: AutocompletePredictionDetails)
    }
}
