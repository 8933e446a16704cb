package com.brabelia.mobilesdk.surveyengine.packages.question.constraints

// There is no difference between DefaultConstraintInfo and ConstraintInfo
internal class DefaultConstraintInfo : ConstraintInfo()
