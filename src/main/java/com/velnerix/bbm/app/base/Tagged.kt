/*
 * Empty marker interface: implementing it adds no members or behavior.
 */
package com.velnerix.bbm.app.base

interface Tagged
