package app.util

import kotlin.reflect.jvm.internal.impl.resolve.scopes.MemberScope
import kotlin.reflect.jvm.internal.impl.utils.SmartList

/**
 * Utility methods for working with collections and scopes.
 */
object CollectionUtils {
    /**
     * Returns a collection that contains the elements of collection A followed by those of collection B.
     *
     * If A is a [LinkedHashSet], the elements of B are added to it in place;
     * otherwise a new [LinkedHashSet] is created.
     *
     * @param a the Collection of A elements (may be `null`, in which case b is returned)
     * @param b the Collection of B elements to add
     * @return the combined Collection (`null` only if a is `null` and b is empty)
     */
    @Suppress("UNCHECKED_CAST")
    fun plusCollections(a: Collection<Any>?, b: Collection<Any>): Collection<Any>? {
        // An empty b returns a as is, so a null a stays null.
        if (b.isEmpty()) {
            return a
        }
        if (a == null) {
            return b
        }
        // This mutates the caller's set, so a changes too; elements of b already present keep
        // their original position.
        if (a is LinkedHashSet<*>) {
            a.addAll(b as Collection<Nothing>)
            return a
        }
        val tmp = LinkedHashSet(a)
        tmp.addAll(b)
        return tmp
    }

    // Keeps the scopes that are neither null nor the empty scope.
    fun filterScopes(scopes: Iterable<MemberScope?>): SmartList<MemberScope> {
        val hScopeMembers = SmartList<MemberScope>()
        for (anyScope in scopes) {
            // Matched by reference, so an equal but distinct instance is kept.
            if (anyScope != null && anyScope !== MemberScope.Empty.INSTANCE) {
                hScopeMembers.add(anyScope)
            }
        }

        return hScopeMembers
    }

}
