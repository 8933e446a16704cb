/*
 * Declares the calls a presenter takes to show, reset, clear and close a MeldaTro menu.
 */
package app.facet.view;

import com.velnerix.bbm.app.domain.model.MeldaTro;

public interface MeldaTroPresenterContract {

    void showMenu(final MeldaTro menu);

    void resetMenu();

    void clearFacets();

    void close();
}
