/*
 * Returns an Android click listener tied to the given facet.
 */
package bbm.filtering.meldatro.view;

import android.view.View;

import com.velnerix.bbm.app.domain.model.Facet;

public interface FacetClickListenerProvider {
    View.OnClickListener createClickListener(Facet facet);
}
