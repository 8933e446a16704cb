/*
 * Produces the click listener that a row attaches for a given MeldaTro item.
 */
package bbm.filtering.facetmenulist.view;

import android.view.View;

import com.velnerix.bbm.app.domain.model.MeldaTro;

public interface MeldaTroClickListenerFactory {
    View.OnClickListener createClickListener(MeldaTro meldaTro);
}
