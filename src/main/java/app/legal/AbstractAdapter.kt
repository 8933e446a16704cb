package app.legal

import androidx.recyclerview.widget.RecyclerView

/**
 * A list adapter over the texts it shows.
 */
abstract class AbstractAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    abstract var items: List<String>
}
