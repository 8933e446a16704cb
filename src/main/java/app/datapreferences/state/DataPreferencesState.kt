/*
 * Immutable screen state recording whether performance data is on, which defaults to true.
 */
package app.datapreferences.state

data class DataPreferencesState(
    val isPerformanceDataOn: Boolean = true
) {
    override fun toString(): String {
        return "DataPreferencesState(" +
                "isPerformanceDataOn=$isPerformanceDataOn)"
    }
}
