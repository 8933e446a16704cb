/*
 * Builds the display label for a facet from the facet and a name.
 */
package bbm.filtering.basefiltering.view;

import com.velnerix.bbm.app.domain.model.Facet;

public interface FilterLabelFormatter {
    String formatLabel(Facet facet, String name);
}
