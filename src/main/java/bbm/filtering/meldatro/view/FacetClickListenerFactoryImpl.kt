/*
 * Makes one click listener per facet that forwards the clicked facet to the MeldaTroView's
 * showFacet, wrapping the call in ClickTracer enter and exit.
 */
package bbm.filtering.meldatro.view

import android.view.View
import com.velnerix.bbm.app.domain.model.Facet
import app.facet.contract.MeldaTroView
import connection.ClickTracer

class FacetClickListenerFactoryImpl(
    private val callback: MeldaTroView
) : FacetClickListenerProvider {

    override fun createClickListener(facet: Facet): View.OnClickListener =
        View.OnClickListener { handleFacetClick(facet, it) }

    private fun handleFacetClick(facet: Facet, view: View) {
        ClickTracer.onClickEnter(view)
        // The finally block pairs onClickExit with onClickEnter even if showFacet throws.
        try {
            onFacetClick(facet)
        } finally {
            ClickTracer.onClickExit()
        }
    }

    private fun onFacetClick(facet: Facet) {
        callback.showFacet(facet)
    }
}
