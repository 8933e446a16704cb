package com.solraren.android.sdk

import android.graphics.Point
import android.graphics.Rect
import android.view.View

/**
 * Closed set of snapshot kinds, so a `when` over a ScrollSnapshot can be exhaustive without an
 * else branch.
 */
internal sealed class ScrollSnapshot {
    /**
     * Represents a snapshot taken from a ScrollView.
     * @param snapshotId Unique id of this snapshot
     * @param coordinates ScrollView coordinates
     * @param scrollContainerRect size of the ScrollView
     * @param snapshotIndex the index of this snapshot
     * @param numberOfSnapshots number of snapshots for this ScrollView
     * @param config config of this snapshot
     */
    class ScrollViewSnapshot(
        val snapshotId: String,
        val coordinates: Point,
        val scrollContainerRect: Rect,
        val snapshotIndex: Int,
        val numberOfSnapshots: Int,
        val config: ScrollConfig,
    ) : ScrollSnapshot() {
        val isFirstSnapshot: Boolean
            get() = snapshotIndex == 0

        /**
         * Indices are zero-based: with 3 snapshots the last has index 2, since 2 + 1 == 3. With
         * numberOfSnapshots 0 no snapshot is ever last.
         */
        fun isLastSnapshot(): Boolean = snapshotIndex + 1 == numberOfSnapshots

        /**
         * When true, the same snapshot is both first and last.
         */
        val hasSingleSnapshot: Boolean
            get() = numberOfSnapshots == 1

        /**
         * Compares every constructor field; hashCode below must use the same fields, so a new
         * field goes into both.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ScrollViewSnapshot) return false

            if (snapshotId != other.snapshotId) return false
            if (coordinates != other.coordinates) return false
            if (scrollContainerRect != other.scrollContainerRect) return false
            if (snapshotIndex != other.snapshotIndex) return false
            if (numberOfSnapshots != other.numberOfSnapshots) return false
            if (config != other.config) return false

            return true
        }

        /**
         * Same 31-multiplier combination over the same fields that equals compares, so equal
         * snapshots hash alike.
         */
        override fun hashCode(): Int {
            var result = snapshotId.hashCode()
            result = 31 * result + coordinates.hashCode()
            result = 31 * result + scrollContainerRect.hashCode()
            result = 31 * result + snapshotIndex
            result = 31 * result + numberOfSnapshots
            result = 31 * result + config.hashCode()
            return result
        }

        override fun toString(): String = "ScrollView(" +
            "snapshotId=$snapshotId, " +
            "coordinates=$coordinates, " +
            "scrollContainerRect=$scrollContainerRect, " +
            "snapshotIndex=$snapshotIndex, " +
            "numberOfSnapshots=$numberOfSnapshots, " +
            "config=$config)"
    }

    /**
     * Represents a snapshot taken from a RecyclerView.
     *
     * @param snapshotId Unique identifier for this RecyclerView.
     * @param itemRectangles A list containing the rectangles representing each item in the RecyclerView.
     * @param itemViews A list containing the views of each item in the RecyclerView.
     * @param scrollContainerRect The rectangle of the RecyclerView.
     * @param snapshotIndices A subset of indices representing specific snapshots
     * @param numberOfSnapshots The total number of snapshots for this RecyclerView.
     * @param config config of this snapshot
     */
    class RecyclerViewSnapshot(
        val snapshotId: String,
        val itemRectangles: List<Rect>,
        val itemViews: List<View>,
        val scrollContainerRect: Rect,
        val snapshotIndices: List<Int>,
        val numberOfSnapshots: Int,
        val config: ScrollConfig,
    ) : ScrollSnapshot() {

        /**
         * snapshotIndices is a subset, so one snapshot can cover both the first and the last
         * index.
         */
        fun containsFirstSnapshot(): Boolean {
            return snapshotIndices.contains(0)
        }

        /**
         * With numberOfSnapshots 4, this looks for index 3.
         */
        fun containsLastSnapshot(): Boolean {
            return snapshotIndices.contains(numberOfSnapshots - 1)
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is RecyclerViewSnapshot) return false

            if (snapshotId != other.snapshotId) return false
            if (itemRectangles != other.itemRectangles) return false
            // Views do not override equals, so this holds only when both lists hold the same view
            // instances in the same order.
            if (itemViews != other.itemViews) return false
            if (scrollContainerRect != other.scrollContainerRect) return false
            if (snapshotIndices != other.snapshotIndices) return false
            if (numberOfSnapshots != other.numberOfSnapshots) return false
            if (config != other.config) return false

            return true
        }

        override fun hashCode(): Int {
            var result = snapshotId.hashCode()
            result = 31 * result + itemRectangles.hashCode()
            result = 31 * result + itemViews.hashCode()
            result = 31 * result + scrollContainerRect.hashCode()
            result = 31 * result + snapshotIndices.hashCode()
            result = 31 * result + numberOfSnapshots
            result = 31 * result + config.hashCode()
            return result
        }

        override fun toString(): String = "RecyclerView(" +
            "snapshotId=$snapshotId, " +
            "itemRectangles=$itemRectangles, " +
            "itemViews=$itemViews, " +
            "scrollContainerRect=$scrollContainerRect, " +
            "snapshotIndices=$snapshotIndices, " +
            "numberOfSnapshots=$numberOfSnapshots, " +
            "config=$config)"
    }

    /**
     * A single shared instance that carries no data.
     */
    object NoScrollSnapshot : ScrollSnapshot()
}
