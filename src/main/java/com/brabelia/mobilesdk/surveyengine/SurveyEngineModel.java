/*
 * Declares an empty final class with no fields, methods or constructors.
 */
package com.brabelia.mobilesdk.surveyengine;

public final class SurveyEngineModel {}
