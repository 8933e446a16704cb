/*
 * Shows trigger-driven surveys in a FragmentActivity. As a lifecycle observer it downloads the
 * survey program when the activity is created, listens for SDK callbacks only while resumed, and
 * drops the download subscription on destroy. When the SDK starts a web survey, the survey's
 * custom data decides whether an intro dialog comes first; confirming that dialog opens the
 * survey, and declining just closes it.
 */
package com.velnerix.bbm.app.feedback

import android.app.Dialog
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.brabelia.mobilesdk.web.SurveyWebViewFragment
import com.velnerix.bbm.R
import com.velnerix.bbm.app.dialog.ConfigurableDialog
import app.dialog.content.DialogContent
import app.dispatchers.SchedulerProvider
import logging.Logger2 as Logger
import rx.Subscription
import rx.subscriptions.Subscriptions

/**
 * Keys read from the survey fragment's custom data; the value under showdialog must read true, in
 * any letter case, for the intro dialog to appear.
 */
private const val FEEDBACK_CUSTOM_DATA_KEY_SHOW_DIALOG = "showdialog"
private const val FEEDBACK_CUSTOM_DATA_KEY_TITLE = "title"
private const val FEEDBACK_CUSTOM_DATA_KEY_DESCRIPTION = "description"
private const val FEEDBACK_CUSTOM_DATA_KEY_CONFIRM_BUTTON_TEXT = "confirmButton"
private const val FEEDBACK_CUSTOM_DATA_KEY_CANCEL_BUTTON_TEXT = "cancelButton"

class SurveyFeedbackController(
    private val activity: FragmentActivity,
    private val schedulers: SchedulerProvider,
    private val triggerManager: SurveyTriggerSdk
) : FeedbackProgramCallback, DefaultLifecycleObserver {

    /**
     * Starts as an already-unsubscribed placeholder, so onDestroy can call unsubscribe even when
     * no download was started.
     */
    private var subscription: Subscription = Subscriptions.unsubscribed()

    init {
        activity.lifecycle.addObserver(this)
    }

    override fun onPause(owner: LifecycleOwner) {
        Logger.debug("Pause listen brabelia")
        // Pairs with onResume: the SDK callback is removed on pause, so survey starts are
        // delivered only while the activity is in the foreground.
        triggerManager.removeCallback()
    }

    override fun onResume(owner: LifecycleOwner) {
        triggerManager.setCallback(this)
        Logger.debug("Resume listen brabelia")
    }

    override fun onCreate(owner: LifecycleOwner) {
        // The download runs on the io scheduler, and its outcome, success or failure, is only
        // logged on the main thread; the subscription is kept for onDestroy.
        subscription = triggerManager.createDownloadObservable()
            .subscribeOn(schedulers.io())
            .observeOn(schedulers.mainThread())
            .subscribe(
                { Logger.debug("Has downloaded program with result: $it") },
                { Logger.error(it, "Has failed while downloading program with exception: $it") }
            )
    }

    override fun onDestroy(owner: LifecycleOwner) {
        subscription.unsubscribe()
    }

    override fun onWebSurveyStart(fragment: SurveyWebViewFragment) {
        // Posts to the UI thread because showing fragments and dialogs must happen there.
        activity.runOnUiThread { showDialogOrSurvey(fragment) }
    }

    private fun showDialogOrSurvey(fragment: SurveyWebViewFragment) {
        // A missing key gives null, and null.toBoolean() is false; so True shows the dialog, while
        // yes or a missing key goes straight to the survey.
        val showDialogValue = getCustomDataValue(fragment, FEEDBACK_CUSTOM_DATA_KEY_SHOW_DIALOG).toBoolean()
        val shouldShowDialog = fragment.customData.containsKey(FEEDBACK_CUSTOM_DATA_KEY_SHOW_DIALOG) &&
                showDialogValue
        if (shouldShowDialog) {
            showFeedbackDialog(fragment, getCustomDataValue(fragment, FEEDBACK_CUSTOM_DATA_KEY_TITLE),
                getCustomDataValue(fragment, FEEDBACK_CUSTOM_DATA_KEY_DESCRIPTION),
                getCustomDataValue(fragment, FEEDBACK_CUSTOM_DATA_KEY_CONFIRM_BUTTON_TEXT),
                getCustomDataValue(fragment, FEEDBACK_CUSTOM_DATA_KEY_CANCEL_BUTTON_TEXT))
        } else {
            showSurvey(fragment)
        }
    }

    private fun showSurvey(fragment: SurveyWebViewFragment) {
        fragment.setCallback(FeedbackSurveyListener())
        fragment.show(activity.supportFragmentManager, SurveyWebViewFragment::class.java.name)
    }

    private fun showFeedbackDialog(
        fragment: SurveyWebViewFragment,
        title: String?,
        description: String?,
        confirmButtonText: String?,
        cancelButtonText: String?
    ) {
        // Custom texts are used only when all four are present; if even one is null, all four come
        // from string resources, so custom and default text are never mixed.
        val dialogContent = if (title != null
            && description != null
            && confirmButtonText != null
            && cancelButtonText != null) {
            DialogContent(
                commonButtonText = confirmButtonText,
                descriptionText = description,
                optionalButtonText = cancelButtonText,
                titleText = title
            )
        } else {
            DialogContent(
                descriptionText = activity.getString(R.string.for_your_meal),
                titleText = activity.getString(R.string.services_are_wonderful),
                commonButtonText = activity.getString(R.string.customer_survey),
                optionalButtonText = activity.getString(R.string.no_thanks)
            )
        }

        val dialog = ConfigurableDialog.create(
            dialogContent = dialogContent,
            dialogType = ConfigurableDialog.DialogType.COMMON
        )

        dialog.setCallback(object : ConfigurableDialog.DialogCallback {
            override fun onPrimaryAction(
                modal: Dialog,
                type: ConfigurableDialog.DialogType,
                list: List<*>?
            ) {
                super.onPrimaryAction(modal, type, list)
                showSurvey(fragment)
                modal.dismiss()
            }

            override fun onSecondaryAction(dialog: Dialog, dialogType: ConfigurableDialog.DialogType) {
                super.onSecondaryAction(dialog, dialogType)
                // Declining only closes the dialog, and the survey fragment is not shown for this
                // trigger.
                dialog.dismiss()
            }
        })
        dialog.show(activity.supportFragmentManager, ConfigurableDialog::class.java.name)
    }

    private fun getCustomDataValue(fragment: SurveyWebViewFragment, key: String): String? {
        // The cast is to String?, so a missing key gives null, but a value that is not a string
        // throws ClassCastException.
        return fragment.customData[key] as String?
    }
}
