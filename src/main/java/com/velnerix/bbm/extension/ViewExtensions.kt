/*
 * View helpers for autofill, visibility, touch, click and animation handling. Autofill calls need
 * API 26 and are skipped below it or when the AutofillManager service is missing. The click
 * helpers subclass DebouncedClickListener and forward onThrottledClick to the given lambda, while
 * setOnOutsideTouchListener relies on handleOutsideTouch and isTouchOutside.
 */
package com.velnerix.bbm.extension

import android.animation.ObjectAnimator
import android.graphics.Rect
import android.os.Build
import android.view.MotionEvent
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.view.autofill.AutofillManager
import androidx.annotation.AnimRes
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import com.velnerix.bbm.app.utils.DebouncedClickListener

fun View.cancelAutofill() {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
        context.getSystemService(AutofillManager::class.java)?.cancel()
    }
}

fun View.commitAutofill() {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
        context.getSystemService(AutofillManager::class.java)?.commit()
    }
}

fun View.isVisible() = visibility == View.VISIBLE

fun View.isTouchOutside(motionEvent: MotionEvent): Boolean {
    val rect = Rect()
    this.getGlobalVisibleRect(rect)

    // True when the raw touch coordinates fall outside the part of the view that is visible.
    return !rect.contains(motionEvent.rawX.toInt(), motionEvent.rawY.toInt())
}

fun View.startAnimationWithCallbacks(
    @AnimRes animationId: Int,
    onAnimationStart: (() -> Unit)?,
    onAnimationEnd: (() -> Unit)?
) {
    // The start callback runs at once, before the animation is loaded, not from the animation
    // listener.
    onAnimationStart?.invoke()
    AnimationUtils.loadAnimation(context, animationId)
        .apply {
            // A listener is attached only when an end callback is given.
            if (onAnimationEnd != null) {
                setAnimationListener(object : Animation.AnimationListener {
                    override fun onAnimationStart(animation: Animation?) { /* nothing */
                    }

                    override fun onAnimationEnd(animation: Animation?) {
                        onAnimationEnd()
                    }

                    override fun onAnimationRepeat(animation: Animation?) { /* nothing */
                    }
                })
            }
        }
        .also { startAnimation(it) }
}

fun View.requestAutofill() {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
        context.getSystemService(AutofillManager::class.java)?.requestAutofill(this)
    }
}

/**
 * Expanding turns the view from 0 to 180 degrees and collapsing turns it back from 180 to 0, each
 * over 300 ms.
 */
fun View.rotateArrow(isExpanded: Boolean) {
    ObjectAnimator.ofFloat(
        this,
        View.ROTATION,
        if (isExpanded) 0f else 180f,
        if (isExpanded) 180f else 0f
    )
        .apply { duration = 300 }
        .start()
}

fun View.setBackgroundColorRes(
    @ColorRes colorRes: Int
) = setBackgroundColor(ContextCompat.getColor(context, colorRes))

/**
 * @param [uniqueId] identifier of the view, passed on to the [DebouncedClickListener]
 */
fun View.setOnClickListenerWithId(uniqueId: Long? = null, onClickListener: (View?) -> Unit) =
    setOnClickListener(object : DebouncedClickListener(uniqueId) {
        override fun onThrottledClick(view: View) {
            onClickListener(view)
        }
    })

fun View.setInvisibleIf(value: Boolean) {
    // INVISIBLE keeps the view's layout space, unlike setVisibleIf, which uses GONE.
    visibility = if (value) View.INVISIBLE else View.VISIBLE
}

fun View.setVisibleIf(value: Boolean) {
    visibility = if (value) View.VISIBLE else View.GONE
}

/**
 * The touch listener sits on container, while the receiver is the view tested for outside touches.
 */
fun View?.setOnOutsideTouchListener(container: View, action: () -> Unit) =
    container.setOnTouchListener { view, event -> handleOutsideTouch(this, action, view, event) }

private fun handleOutsideTouch(
    fromView: View?,
    action: () -> Unit,
    view: View?,
    event: MotionEvent?
): Boolean = fromView?.let {
    if (it.isTouchOutside(event!!)) {
        action()
    }
    true
} ?: false

/**
 * Runs [action] on a click, ignoring further clicks until the [DebouncedClickListener] delay has
 * passed.
 */
fun View.preventDoubleClick(action: (View) -> Unit) =
    setOnClickListener(object : DebouncedClickListener() {
        override fun onThrottledClick(view: View) {
            action(view)
        }
    })

/**
 * Takes the focus off the view.
 */
fun View.removeFocus() = clearFocus()
