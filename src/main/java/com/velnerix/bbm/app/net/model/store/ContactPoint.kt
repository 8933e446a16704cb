/*
 * Groups a store's main telephone with additional and department contact lists.
 */
package com.velnerix.bbm.app.net.model.store

data class ContactPoint(
    val telephone: String,
    val additionalContacts: List<AdditionalContact>,
    val departmentContacts: List<DepartmentContact>
)
