package bbm.filtering.facetmenulist.view

import android.view.View
import app.facet.view.MeldaTroViewContract
import com.velnerix.bbm.app.domain.model.MeldaTro
import connection.ClickTracer

class MeldaTroClickListenerFactory2(private val callback: MeldaTroViewContract) : MeldaTroClickListenerFactory {

    /**
     * view is kept for the tracer's signature but not used here.
     */
    @Suppress("UNUSED_PARAMETER")
    private fun onItemClicked(menu: MeldaTro, view: View) {
        callback.showMenu(menu)
    }

    // Reports the click to the tracer around the handler.
    private fun handleItemClick(menu: MeldaTro, view: View) {
        ClickTracer.onClickEnter(view)
        try {
            onItemClicked(menu, view)
        } finally {
            ClickTracer.onClickExit()
        }
    }

    override fun createClickListener(meldaTro: MeldaTro): View.OnClickListener {
        // Each listener holds its own meldaTro; it is the clicked view.
        return View.OnClickListener {
            handleItemClick(meldaTro, it)
        }
    }
}
