/*
 * Callback contract for back navigation, facet selection, saving and dismissal.
 */
package app.facet.contract;

import com.velnerix.bbm.app.domain.model.Facet;

public interface FacetListener {
    void onBack();

    void onFacetSelected(Facet facet);

    void onSave();

    void onDismiss();
}
