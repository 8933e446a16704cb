/*
 * Gson model listing related member strings under the JSON key "Members".
 */
package com.velnerix.bbm.app.net.model.fendemex.atomic

import com.google.gson.annotations.SerializedName

data class RelatedItem(@SerializedName("Members") val members: ArrayList<String>)
