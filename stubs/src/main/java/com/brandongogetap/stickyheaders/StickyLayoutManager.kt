// Stand-in for the sticky-headers library's StickyLayoutManager (com.brandongogetap:stickyheaders,
// not served by the Maven registry): a vertical LinearLayoutManager over the adapter that hands
// out the rows (`adapter.AdapterContract`); rows are laid out as a plain list, none is pinned.
package com.brandongogetap.stickyheaders

import adapter.AdapterContract
import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager

class StickyLayoutManager(context: Context?, headerHandler: AdapterContract) : LinearLayoutManager(context)
