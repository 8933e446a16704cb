/*
 * Base adapter type exposing a replaceable list of bullet strings.
 */
package com.velnerix.bbm.app.provider

import androidx.recyclerview.widget.RecyclerView

abstract class BulletInfoAdapter : RecyclerView.Adapter<BulletViewHolder>() {
    abstract var items: List<String>
}
