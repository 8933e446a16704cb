package com.solraren.android.sdk

import android.app.Activity
import android.app.Application
import android.net.Uri
import android.view.ViewGroup

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment

import com.solraren.android.api.CsAnalyticsUrlAdapter
import com.solraren.android.common.features.logging.Logger

internal class PathGenerator(
    private val application: Application,
    private val viewUtil: DisplayUtils,
) {
    private val logger = Logger("PathGenerator")

    fun buildFragmentPath(
        prefix: Uri,
        activity: Activity,
        fragment: Fragment,
        rootView: ViewGroup?,
    ): String {
        // replace drops every occurrence, so "SettingsActivity" becomes "Settings" and
        // "ActivityListActivity" becomes "List".
        val activityScreen = activity.javaClass.simpleName.replace("Activity", "")
        val screenName = fragment.javaClass.simpleName.replace("Fragment", "")
        // run keeps the builder as receiver, so the appends mutate it and the final toString() is
        // the returned value.
        return prefix.buildUpon().run {
            rootView?.let {
                // Find the biggest element (area) in the Fragment's root element and use it for the path
                val bigView = viewUtil.getBiggestViewInHierarchy(it)

                // The view's simple class name with an "id_" prefix, such as "id_RecyclerView", is
                // passed as the second argument alongside the view.
                val bigViewId =
                    ResourceUtil.getResourceEntryName(
                        bigView,
                        "id_" + bigView.javaClass.simpleName,
                    )

                // With a root view, the fragment name and view id share one segment joined by "_",
                // as in "Main/Profile_list". Without one, they are separate segments, as in
                // "Main/Profile".
                appendPath(activityScreen)
                    .appendPath("${screenName}_$bigViewId")
            } ?: appendPath(activityScreen).appendPath(screenName)

            addTitleParameter(this, activity)
            toString()
        }
    }

    fun generatePathWithTitle(
        activity: Activity,
        rootView: ViewGroup?,
        pageTitle: String,
    ): String {
        val completePath = buildActivityPath(getAppUri(), rootView, activity)
        // A caller-given title replaces the activity lookup entirely. An empty one adds no
        // parameter and does not fall back to addTitleParameter.
        if (pageTitle.isNotEmpty()) {
            completePath.appendQueryParameter(
                "title",
                pageTitle,
            )
        }

        val fullPath = completePath.toString()
        logger.d("Complete Path: $fullPath")
        return fullPath
    }

    fun generatePath(
        activity: Activity,
        rootView: ViewGroup?,
    ): String {
        val completePath = buildActivityPath(getAppUri(), rootView, activity)
        addTitleParameter(completePath, activity)
        val fullPath = completePath.toString()
        logger.d("Complete Path: $fullPath")
        return fullPath
    }

    /**
     * Returns the beginning of a path that identifies an Activity.
     *
     * @param activity the running activity
     */
    private fun buildActivityPath(
        path: Uri,
        rootView: ViewGroup?,
        activity: Activity,
    ): Uri.Builder =
        path.buildUpon().apply {
            // The activity segment always comes first. The largest-view segment follows only when
            // rootView is non-null.
            val activityScreen = activity.javaClass.simpleName.replace("Activity", "")
            appendPath(activityScreen)
            rootView?.let {
                // Find the biggest element (area) in the Activity's content View and use it for the path
                val bigView = viewUtil.getBiggestViewInHierarchy(it)

                val bigViewName =
                    ResourceUtil.getResourceEntryName(
                        bigView,
                        "id_" + bigView.javaClass.simpleName,
                    )

                appendPath(bigViewName)
            }
        }

    private fun addTitleParameter(
        path: Uri.Builder,
        activity: Activity,
    ) {
        // This is null for activities that do not implement CsAnalyticsUrlAdapter, which selects
        // the app-bar branch below.
        val csTitle = (activity as? CsAnalyticsUrlAdapter)?.csTitle
        // An adapter title, even an empty one, takes precedence over any other title
        val title: CharSequence? =
            if (csTitle != null) {
                // An empty adapter title becomes null, so no parameter is added and the app-bar
                // title is not tried.
                csTitle.takeIf { it.isNotEmpty() }
            } else {
                // Use the Title from the App bar if present
                (if (activity is AppCompatActivity) activity.supportActionBar?.title else activity.actionBar?.title)
                    ?.takeIf { it.isNotEmpty() } ?: activity.title
            }

        // This check also drops an activity.title that is null or empty, so no empty "title"
        // parameter is ever appended.
        title?.toString()?.takeIf { it.isNotEmpty() }?.let {
            path.appendQueryParameter(
                "title",
                it,
            )
        }
    }

    fun getAppUri() = Uri.parse(PROTOCOL + application.packageName)

    companion object {
        const val PROTOCOL = "app-and://"
    }
}
