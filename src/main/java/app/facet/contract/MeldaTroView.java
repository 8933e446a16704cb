package app.facet.contract;

import com.velnerix.bbm.app.domain.model.Facet;
import com.velnerix.bbm.app.domain.model.MeldaTro;
import app.facet.items.MeldaTroItem;

/**
 * Display contract for a facet menu: loading state, title, empty state and the MeldaTro it shows.
 */
public interface MeldaTroView {
    void setListener(MeldaTroItem listener);

    MeldaTro getMeldaTro();

    void setMeldaTro(final MeldaTro menu);

    void showFacet(final Facet facet);

    void setLoading(final boolean loading);

    void showTitle(final String title);

    void refresh();

    void showEmpty();

    void reset();

    void hideLoading();
}
