/*
 * Receives a facet when it becomes selected.
 */
package bbm.filtering.meldatro.view;

import com.velnerix.bbm.app.domain.model.Facet;

public interface FacetSelectionListener {
    void onFacetSelected(Facet facet);
}
