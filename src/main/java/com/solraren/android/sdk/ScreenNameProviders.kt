package com.solraren.android.sdk

import android.app.Activity
import android.widget.FrameLayout

/**
 * Resolves the screen of an activity from its content frame: the activity's path with the
 * biggest view and the title.
 */
internal class ActivityScreenNameProvider(
    private val activity: Activity,
    private val pathGenerator: PathGenerator,
) : (FrameLayout) -> String? {
    override fun invoke(content: FrameLayout): String = pathGenerator.generatePath(activity, content)
}

/**
 * Resolves a screen the app named: the activity's path titled with that name.
 */
internal class CustomScreenNameProvider(
    private val activity: Activity,
    private val screenName: String?,
    private val pathGenerator: PathGenerator,
) : (FrameLayout) -> String? {
    override fun invoke(content: FrameLayout): String =
        pathGenerator.generatePathWithTitle(activity, content, screenName.orEmpty())
}

/**
 * Decides whether a screen change is recorded: the resolved screen, unless it is the screen last
 * recorded and no new view was asked for (isTracking); null skips the change.
 */
internal fun ScreenNameFunction(
    isTracking: Boolean,
    lastResolvedScreenName: String?,
    resolver: (FrameLayout) -> String?,
): (FrameLayout) -> String? = { content ->
    resolver(content)?.takeIf { isTracking || it != lastResolvedScreenName }
}

/**
 * A screen the app reports with custom variables is always recorded, even when it is the screen
 * last recorded: the variables are new.
 */
internal class ScreenNameWithVarsFunction(
    private val isTracking: Boolean,
    private val lastResolvedScreenName: String?,
    private val resolver: (FrameLayout) -> String?,
) : (FrameLayout) -> String? {
    override fun invoke(content: FrameLayout): String? = resolver(content)
}
