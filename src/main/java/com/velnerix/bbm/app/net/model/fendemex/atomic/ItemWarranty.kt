/*
 * Has no properties or body, so an instance holds nothing.
 */
package com.velnerix.bbm.app.net.model.fendemex.atomic

class ItemWarranty
