/*
 * Removes files and database records left behind by surveys, respondents and journeys that the
 * database lists as deleted. cleanupDeletedSurveysAndJourneys is the wider entry point: it resets
 * the temp directory, purges deleted surveys, calls cleanupDeletedRespondents, then purges deleted
 * journeys and active journeys server by server. Both functions throw a plain Exception as soon as
 * CoreContext or DbContext has no module, so both contexts must be configured before either is
 * called.
 */
package com.brabelia.mobilesdk.core.managers

import com.brabelia.mobilesdk.core.CoreContext
import com.brabelia.mobilesdk.database.DbContext
import com.brabelia.mobilesdk.exts.pathOrEmpty
import com.brabelia.mobilesdk.utils.joinWithSpace
import java.io.File

/**
 * For each survey from getSurveyList, keeps only the package matching its current version, then
 * removes response files and records of its deleted respondents.
 */
fun cleanupDeletedRespondents() {
    val dbModule = DbContext.instance?.module ?: throw Exception("☠️".joinWithSpace("DbContext is not configured. Please configure."))

    for (survey in dbModule.survey.getSurveyList()) {
        val serverId = survey.serverId
        val surveyId = survey.surveyId
        val packageVersion = survey.packageVersion.toString()
        // remove package files of versions other than the current one
        val coreModule = CoreContext.instance?.module ?: throw Exception("☠️".joinWithSpace("CoreContext is not configured. Please configure."))
        val path =
            coreModule.path.getSurveyUri(
                serverId,
                surveyId
            ).buildUpon().appendPath("packages").build()
        val packageFileModule = CoreContext.instance?.module?.file
            ?: throw Exception("☠️".joinWithSpace("CoreContext is not configured. Please configure."))
        // The directory scan and deletes run while holding the file module's monitor, the same
        // lock cleanupDeletedSurveysAndJourneys takes when it recreates the temp directory.
        synchronized(packageFileModule) {
            val packagesDir = File(path.pathOrEmpty())
            if (packagesDir.exists() && packagesDir.isDirectory) {
                // listFiles gives null on an I/O error, which skips the loop. If packageVersion
                // renders as "3", entries "3.zip" and a folder "3" stay, while "2.zip" goes, and
                // deleteRecursively also removes directory contents.
                packagesDir.listFiles()?.forEach { packageFile ->
                    if (packageFile.nameWithoutExtension != packageVersion) {
                        packageFile.deleteRecursively()
                    }
                }
            }
        }

        // remove deleted respondents in db and file
        val pathProvider = CoreContext.instance?.module?.path
            ?: throw Exception("☠️".joinWithSpace("CoreContext is not configured. Please configure."))
        val file = CoreContext.instance?.module?.file
            ?: throw Exception("☠️".joinWithSpace("CoreContext is not configured. Please configure."))
        val respondent = DbContext.instance?.module?.respondent
            ?: throw Exception("☠️".joinWithSpace("DbContext is not configured. Please configure."))
        val dbModule2 = DbContext.instance?.module ?: throw Exception("☠️".joinWithSpace("DbContext is not configured. Please configure."))
        val deletedRespondents = dbModule2.respondent.getDeletedRespondents(
            serverId,
            surveyId
        )
        for (deletedRespondent in deletedRespondents) {
            val responseUri = pathProvider.getResponseUri(
                serverId,
                surveyId,
                deletedRespondent.guid
            )
            // The response file is deleted before the database cleanup for the same guid.
            file.deleteFile(responseUri)
            respondent.cleanupRespondent(
                serverId, surveyId, deletedRespondent.guid
            )
        }
    }
}

fun cleanupDeletedSurveysAndJourneys() {
    val pathProvider = CoreContext.instance?.module?.path
        ?: throw Exception("☠️".joinWithSpace("CoreContext is not configured. Please configure."))
    val file = CoreContext.instance?.module?.file
        ?: throw Exception("☠️".joinWithSpace("CoreContext is not configured. Please configure."))

    // Deletes the temp path, then recreates it empty under the file module lock so later writers
    // find the directory.
    file.deleteFile(pathProvider.tempPath)
    synchronized(file) {
        File(pathProvider.tempPath.pathOrEmpty()).mkdirs()
    }

    val path = CoreContext.instance?.module?.path
        ?: throw Exception("☠️".joinWithSpace("CoreContext is not configured. Please configure."))
    val file2 = CoreContext.instance?.module?.file
        ?: throw Exception("☠️".joinWithSpace("CoreContext is not configured. Please configure."))
    val dbModule = DbContext.instance?.module ?: throw Exception("☠️".joinWithSpace("DbContext is not configured. Please configure."))
    val surveyDb = dbModule.survey
    val deletedSurveyList = surveyDb.getDeletedSurveyList()

    for (survey in deletedSurveyList) {
        val surveyUri = path.getSurveyUri(
            survey.serverId,
            survey.surveyId
        )
        // The survey folder is deleted before its database records are cleaned up.
        file2.deleteFile(surveyUri)
        surveyDb.cleanupSurvey(survey.serverId, survey.surveyId)
    }

    // Respondent cleanup runs only after deleted surveys have been purged.
    cleanupDeletedRespondents()

    val dbModuleJourney = DbContext.instance?.module ?: throw Exception("☠️".joinWithSpace("DbContext is not configured. Please configure."))
    val journey = dbModuleJourney.journey
    val server =  DbContext.instance?.module?.server ?: throw Exception("☠️".joinWithSpace("DbContext is not configured. Please configure."))
    val activeJourney = DbContext.instance?.module?.activeJourney ?: throw Exception("☠️".joinWithSpace("DbContext is not configured. Please configure."))
    // For each server, every deleted mission id is cleaned from the journey store and from the
    // active-journey store.
    for (iServer in server.getServerList()) {
        for (missionId in journey.getDeletedList(iServer.serverId)) {
            journey.cleanupJourney(iServer.serverId, missionId)
        }

        for (missionId in activeJourney.getDeletedList(iServer.serverId)) {
            activeJourney.cleanupActiveJourney(iServer.serverId, missionId)
        }
    }
}
