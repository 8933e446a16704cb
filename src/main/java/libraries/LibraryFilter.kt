/*
 * Narrows a list of library records to those whose class path names a class this app's own code
 * can load. Entries with an empty path, or whose lookup fails, are dropped silently.
 */
package libraries

import android.content.Context
import android.content.pm.PackageManager
import com.mikepenz.aboutlibraries.entity.Library

object LibraryFilter {
    // Keeps only the libraries whose class name can be loaded in this app
    fun filterLoadable(mCtx: Context, libraries: List<Library>): List<Library> {

        val filteredList = ArrayList<Library>()
        for (lib in libraries) {
            if (lib.classPath.isNotEmpty()) {
                try {
                    // The package context with code included supplies the class loader; it is
                    // created again for each library.
                    val context = mCtx.createPackageContext(mCtx.packageName, Context.CONTEXT_INCLUDE_CODE or Context.CONTEXT_IGNORE_SECURITY)
                    // Passing false loads the class without running its static initializers.
                    Class.forName(lib.classPath, false, context.classLoader)
                    filteredList.add(lib)
                } catch (ignored: ClassNotFoundException) {
                } catch (ignored: PackageManager.NameNotFoundException) {
                }
            }
        }

        return filteredList
    }
}
