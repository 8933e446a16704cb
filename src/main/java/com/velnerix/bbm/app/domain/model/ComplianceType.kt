/*
 * Lists nine compliance code kinds as plain enum constants that carry no values or behaviour.
 */
package com.velnerix.bbm.app.domain.model

enum class ComplianceType {
    COSHH_COMPLIANCE_CODE,
    INGREDIENTS_COMPLIANCE_CODE,
    MANUALS_COMPLIANCE_CODE,
    ENERGY_COMPLIANCE_CODE,
    DECLARATION_OF_PERFORMANCE_COMPLIANCE_CODE,
    FORESTRY_COMPLIANCE_CODE,
    FSC_COMPLIANCE_CODE,
    FDS_COMPLIANCE_CODE,
    KIT_COMPLIANCE_CODE
}
