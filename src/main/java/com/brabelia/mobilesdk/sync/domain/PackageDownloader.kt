/*
 * Downloads a survey package archive, unpacks it into the package folder for its version, and
 * records the survey version and its configs in the database. The request service replies either
 * not-modified, which ends the call early, or with a downloaded file whose name carries the
 * version. That version picks the target folder, the configs.json path and the value stored.
 * Extraction holds a lock on the shared file service, so concurrent unzips through it do not
 * interleave.
 */
package com.brabelia.mobilesdk.sync.domain

import com.brabelia.mobilesdk.core.CoreContext
import com.brabelia.mobilesdk.database.DbContext
import com.brabelia.mobilesdk.exts.pathOrEmpty
import com.brabelia.mobilesdk.surveyengine.packages.ConfigsInfo
import com.brabelia.mobilesdk.sync.request.ResponseStatusCode
import com.brabelia.mobilesdk.utils.joinWithSpace
import com.brabelia.mobilesdk.utils.reportError
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.util.zip.ZipEntry
import java.util.zip.ZipInputStream

internal class PackageDownloader(
    private val owner: SyncPlanner,
    private val serverId: String,
    private val surveyId: String,
    private val packageVersion: Int
) {
    suspend fun download(): SyncResult {
        val requestService = owner.syncContext.module.getRequest()

        val downloadResponse = requestService.downloadPackage(serverId, surveyId, packageVersion)
        // A not-modified reply returns before any unzip or database write, leaving the existing
        // package as it is.
        if (downloadResponse.statusCode == ResponseStatusCode.NOT_MODIFIED) {
            return SyncResult(downloadResponse)
        }

        val coreContext = CoreContext.instance
        if (coreContext == null) {
            throw Exception(joinWithSpace("\u2620\ufe0f", "CoreContext is not configured. Please configure."))
        }
        val packagesService = coreContext.module.packages

        val downloadFileInfo = downloadResponse.toDownloadFileInfo()

        // File name is "<prefix>_<name>_v<version>.<extension>"
        val fileNameParts = downloadFileInfo.name.split(".").first().split("_")
        // This version shadows the constructor's packageVersion: for "pkg_demo_v7.zip" the parts
        // are pkg, demo and v7, giving 7. A name with fewer than three underscore parts, or a
        // third part that is not numeric after the v, throws.
        val (_, packageVersion) = Pair(fileNameParts[1], fileNameParts[2].substringAfter("v").toInt())
        val downloadsUri = downloadFileInfo.location
        val packagesUri =
            packagesService.pathService.getPackageUri(packageVersion, serverId, surveyId)

        synchronized(packagesService.fileService) {
            val packageDir = File(packagesUri.pathOrEmpty())
            packageDir.mkdirs()
            // The trailing separator makes the prefix check below reject sibling folders whose
            // names merely start with this folder's name.
            val packageDirPath = packageDir.canonicalPath + File.separator
            val buffer = ByteArray(2048)
            val zis = ZipInputStream(FileInputStream(File(downloadsUri.pathOrEmpty())))
            try {
                var ze: ZipEntry? = null
                while (zis.nextEntry.also { ze = it } != null) {
                    val filename = ze!!.name
                    val entryFile =
                        File(packagesUri.buildUpon().appendPath(filename).build().pathOrEmpty())
                    // Entries whose resolved path falls outside the package folder, for example
                    // through "../", are skipped without notice.
                    if (!entryFile.canonicalPath.startsWith(packageDirPath)) {
                        continue
                    }
                    if (ze!!.isDirectory) {
                        entryFile.mkdir()
                        continue
                    }
                    // An existing file at this path is overwritten.
                    val fmd =
                        FileOutputStream(entryFile)
                    try {
                        while (true) {
                            val len = zis.read(buffer)
                            if (len <= 0) break
                            fmd.write(buffer, 0, len)
                        }
                    } finally {
                        fmd.close()
                    }
                }
            } catch (e: Exception) {
                // Unzip errors are reported and rethrown, so the config read below does not run.
                reportError("Couldn't unzip file!", e)
                throw e
            } finally {
                // Closing here runs on both the success path and the failure path.
                zis.closeEntry()
                zis.close()
            }
        }

        // get configs from new package
        val configInfoUri = packagesService.pathService.getPackageUri(packageVersion, serverId, surveyId)
            .buildUpon().appendPath("configs.json").build()
        // configs.json is read from the folder just extracted, so the archive must contain it at
        // its root.
        val configInfo = packagesService.fileService.readJson(ConfigsInfo::class.java, configInfoUri)

        // upsert survey info into a db
        val dbContext = DbContext.instance
        if (dbContext == null) {
            throw Exception(joinWithSpace("\u2620\ufe0f", "DbContext is not configured. Please configure."))
        }
        dbContext.module.survey.createOrUpdate(serverId, surveyId, packageVersion, configInfo, false)

        return SyncResult(downloadResponse)
    }
}
