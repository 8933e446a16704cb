/*
 * Where a downloaded file is stored, given as a Uri, and its name.
 */
package com.brabelia.mobilesdk.sync.request

import android.net.Uri

class DownloadFileInfo(
    @JvmField val location: Uri,
    @JvmField val name: String
)
