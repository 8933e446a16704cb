/*
 * Builds the SDK's on-disk folder layout under one root, which is either the supplied Uri or
 * filesDir/mobilesurveysdk. Survey folders are root/serverId/surveyId, with packages/index and
 * responses/guid beneath them.
 */
package com.brabelia.mobilesdk.core

import android.app.Application
import android.net.Uri
import com.brabelia.mobilesdk.exts.pathOrEmpty
import com.brabelia.mobilesdk.utils.Logger
import java.io.File

class PathService(application: Application, root: Uri?) {
    val rootPath: Uri = root ?: Uri.Builder().path(File(application.filesDir, "mobilesurveysdk").path).build()
    /**
     * Must stay after rootPath, because initializers run in declaration order and getOrCreateDir
     * reads rootPath to create root/shared and root/temp.
     */
    val sharedPath: Uri = getOrCreateDir("shared")
    val tempPath: Uri = getOrCreateDir("temp")

    init {
        Logger.logSilently("Root Folder: ${rootPath.path}")
    }

    /**
     * For example, index 2, server s1 and survey x give root/s1/x/packages/2.
     */
    fun getPackageUri(surveyIndex: Int, serverId: String, surveyId: String): Uri {
        return Uri.Builder()
            .path(getSurveyUri(serverId, surveyId)
                .buildUpon().appendPath("packages").build().path)
            .appendPath(surveyIndex.toString())
            .build()
    }

    fun getOrCreateDir(name: String): Uri {
        val uri = Uri.Builder().path(rootPath.path).appendPath(name).build()
        File(uri.pathOrEmpty()).mkdirs()
        return uri
    }

    fun getSurveyUri(serverId: String, surveyId: String): Uri {
        return rootPath.buildUpon().appendPath(serverId).appendPath(surveyId).build()
    }

    fun getResponseUri(serverId: String, surveyId: String, guid: String): Uri {
        return Uri.Builder().path(getSurveyUri(serverId, surveyId).path)
            .appendPath("responses").appendPath(guid).build()
    }

}
