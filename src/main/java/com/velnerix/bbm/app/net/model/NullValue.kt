/*
 * Declares an empty marker interface that has no members.
 */
package com.velnerix.bbm.app.net.model

interface NullValue
