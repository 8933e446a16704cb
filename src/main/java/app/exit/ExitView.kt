package app.exit

/**
 * The view an exit presenter drives: it closes itself and enables or disables its submit button.
 */
interface ExitView {
    fun close()
    fun setSubmitEnabled(enabled: Boolean)
}
