/*
 * Holds one Transaction parsed by Gson from the JSON key "Transaction".
 */
package com.velnerix.bbm.app.net.model.fendemex.atomic

import com.google.gson.annotations.SerializedName

data class PosLog(@SerializedName("Transaction") val transaction: Transaction)
