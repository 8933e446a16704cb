/*
 * Enumerates the five toolbar themes that toolbar setters and search headers accept.
 */
package bbm.browse.view

enum class ToolbarTheme {
    NONE,
    TITLE,
    SUBTITLE,
    SEARCH_BAR,
    TOP_LEVEL_TITLE
}
