/*
 * Forwards each selected facet straight to the MeldaTroView's showFacet, without click tracing.
 */
package bbm.filtering.meldatro.view

import com.velnerix.bbm.app.domain.model.Facet
import app.facet.contract.MeldaTroView

class FacetStateListenerImpl(
    private val callback: MeldaTroView
) : FacetSelectionListener {

    override fun onFacetSelected(facet: Facet) = callback.showFacet(facet)
}
