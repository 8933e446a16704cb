/*
 * Builds fragments from an injected map of fragment class to provider, and falls back to
 * FragmentFactory's default construction for any class the map lacks.
 */
package app.di.factories2

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import javax.inject.Provider

class ProvidingFragmentFactory(
        private val providers: Map<Class<out Fragment>, Provider<out Fragment>>
) : FragmentFactory() {

    override fun instantiate(classLoader: ClassLoader, className: String): Fragment {
        // The lookup is keyed by the loaded Class object, so a map entry matches only that exact
        // class and not its subclasses.
        val fragmentClass = loadFragmentClass(classLoader, className)
        return providers[fragmentClass]
                ?.get() as Fragment?
                ?: super.instantiate(classLoader, className)
    }
}
