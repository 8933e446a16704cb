package app.ui.adapter

/**
 * An item of a [DelegateAdapter]: it tells [DelegateItemDiffCallback] whether another item is the
 * same one and whether its content is unchanged.
 */
abstract class DelegateItem {
    abstract fun isItemTheSame(other: Any?): Boolean

    abstract fun isContentTheSame(other: Any?): Boolean
}
