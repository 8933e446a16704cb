/*
 * Carries a maintenance message's title, body, button label and button URL, each nullable.
 */
package bbm.browse.maintenance.viewdata

data class MaintenanceMessageViewData(val messageTitle: String?,
                                      val messageBody: String?,
                                      val buttonText: String?,
                                      val buttonUrl: String?)
