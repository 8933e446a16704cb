/*
 * Shows library licenses by hosting an AboutLibraries LibsFragmentCompat inside this toolbar page.
 * newInstance stores a configured LibsBuilder in the arguments, and each view lifecycle call is
 * forwarded to the inner fragment, which builds its view from those arguments. Search filtering is
 * delegated to it as well. mainToolbarSetter must be assigned before getToolbar is called, or
 * lateinit throws.
 */
package bbm.appinfo.licenses.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import bbm.appinfo.R
import bbm.browse.view.MainToolbarSet
import bbm.browse.view.ToolbarMode
import com.velnerix.bbm.app.base.ToolbarFragment
import com.mikepenz.aboutlibraries.LibsBuilder
import com.mikepenz.aboutlibraries.LibsFragmentCompat

class LicensesFragment : ToolbarFragment(), Filterable {

    /**
     * Lazy because getString needs an attached context, which does not exist at construction.
     */
    private val licensesTitle: String by lazy { getString(R.string.licenses_title) }
    override fun getTitle(): String? = licensesTitle
    override fun getToolbarConfig(): ToolbarMode = ToolbarMode.TITLE
    lateinit var mainToolbarSetter: MainToolbarSet
    override fun getToolbar(): MainToolbarSet = mainToolbarSetter

    private var aboutLibrariesFragment: LibsFragmentCompat = LibsFragmentCompat()

    companion object {
        fun newInstance(licenses: List<String>): LicensesFragment {
            return LicensesFragment().apply {
                this.arguments = Bundle().apply {
                    // The builder goes into the Bundle under "data"; the given names become its
                    // fields, with auto detection also on.
                    putSerializable(
                        "data",
                        LibsBuilder()
                            .withFields(licenses.toTypedArray())
                            .withAutoDetect(true)
                    )
                }
                // This returns from newInstance itself, not only from the apply lambda.
                return this
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return aboutLibrariesFragment.onCreateView(
            requireContext(),
            inflater,
            container,
            savedInstanceState,
            arguments
        )
    }

    override fun onDestroyView() {
        // The inner fragment is torn down before the host view.
        aboutLibrariesFragment.onDestroyView()
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        aboutLibrariesFragment.onViewCreated(view)
    }

    override fun getFilter(): Filter {
        return aboutLibrariesFragment.filter
    }
}
