package com.brabelia.mobilesdk.sync.domain

/**
 * Plans the survey-side syncs on the sync context: a survey package download (SurveySDK) and the
 * upload of one finished respondent (RespondentUploadTask).
 */
internal class SyncPlanner : SyncContextAware() {

    suspend fun downloadPackage(serverId: String, surveyId: String, packageVersion: Int): SyncResult =
        PackageDownloader(this, serverId, surveyId, packageVersion).download()

    suspend fun uploadRespondent(serverId: String, surveyId: String, respondentId: String): SyncResult =
        RespondentUploader(serverId, surveyId, respondentId, this).upload()
}
