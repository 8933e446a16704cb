/*
 * QuestionItem subtype holding only the inherited id and node type.
 */
package com.brabelia.mobilesdk.surveyengine.packages.question

internal class NotSupportQuestionItem: QuestionItem()
