/*
 * Declares what a view must show: empty, loading and filter states, a list of MeldaTro facets, a
 * MeldaTro menu, per-position option check and selection marks, and an enabled flag.
 */
package app.facet.view;

import com.velnerix.bbm.app.domain.model.MeldaTro;

import java.util.List;

public interface MeldaTroViewContract {

    void showEmpty();

    void showProgress();

    void hideLoading();

    void showFilters();

    void showFacets(final List<MeldaTro> facets);

    void setOptionChecked(final int position, final boolean checked);

    void setOptionSelected(final int position, final boolean selected);

    void showMeldaTro(final MeldaTro menu);

    void showMenu(MeldaTro menu);

    void setEnabled(boolean enabled);
}
