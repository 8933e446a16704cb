package com.brabelia.mobilesdk.web

/**
 * Survey url with its authorization token.
 */
class SurveyWebViewUrl(val url: String, val token: String)
