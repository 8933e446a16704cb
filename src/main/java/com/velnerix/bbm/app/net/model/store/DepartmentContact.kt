/*
 * Pairs a department's name with its own telephone number string.
 */
package com.velnerix.bbm.app.net.model.store

data class DepartmentContact(
    val departmentName: String,
    val telephone: String
)
