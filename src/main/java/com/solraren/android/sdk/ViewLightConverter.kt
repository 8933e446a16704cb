package com.solraren.android.sdk

import android.graphics.drawable.ColorDrawable
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.solraren.android.api.bridge.flutter.FlutterInterface
import com.solraren.android.common.communication.ComposeInterface
import com.solraren.android.common.features.logging.Logger
import com.solraren.android.common.features.preferences.PreferencesKey
import com.solraren.android.common.sessionreplay.ViewLight

/**
 * This class is responsible for converting View objects to ViewLight objects.
 */
internal class ViewLightConverter(
    private val systemInstantiable: LifecycleContext,
    private val maskingParameter: MaskingRules,
    private val composeInterface: ComposeInterface?,
) {
    companion object {
        private val LOG = Logger("ViewLightConverter")
    }

    /**
     * Scratch array shared by convert and every recursive convertInRect call; each
     * getLocationInWindow overwrites it.
     */
    private val locationBuffer = IntArray(2)
    private val rectangleMaths = RectangleMaths()

    /**
     * Converts a View object to a ViewLight object.
     *
     * @param view The View object to convert.
     * @return The ViewLight object representing the converted View.
     */
    fun convert(view: View): ViewLight {
        // The root view's window position serves as both its offset and the clip origin.
        view.getLocationInWindow(locationBuffer)
        val buffer = locationBuffer
        val viewX = buffer[0]
        val viewY = buffer[1]
        return convertInRect(
            viewX,
            viewY,
            view.width,
            view.height,
            view,
            buffer[0],
            buffer[1],
            maskingParameter.preferencesStore.getBoolean(
                PreferencesKey.SESSION_REPLAY_DEFAULT_MASKING,
                true,
            ),
        )
    }

    /**
     * Converts a View object to a ViewLight object within a given rectangular area.
     *
     * @param clippingX The x-coordinate of the clipping area.
     * @param clippingY The y-coordinate of the clipping area.
     * @param clippingWidth The width of the clipping area.
     * @param clippingHeight The height of the clipping area.
     * @param view The View object to convert.
     * @param offsetX The x-coordinate offset of the view.
     * @param offsetY The y-coordinate offset of the view.
     * @param defaultRendererVisible The boolean representing if masking is active or not.
     * @return The converted ViewLight object.
     */
    fun convertInRect(
        clippingX: Int,
        clippingY: Int,
        clippingWidth: Int,
        clippingHeight: Int,
        view: View,
        offsetX: Int,
        offsetY: Int,
        defaultRendererVisible: Boolean,
    ): ViewLight {
        val viewLight = ViewLight.obtain()
        // Children store this value as parentId; identity hash codes are not guaranteed unique
        // across views.
        viewLight.recordingId = System.identityHashCode(view)

        // Bounds and clipped percentage come from the part of the view inside the clipping area.
        val clipped = rectangleMaths.clip(offsetX, offsetY, view.width, view.height, clippingX, clippingY, clippingWidth, clippingHeight)
        viewLight.posX = clipped.rect.left
        viewLight.posY = clipped.rect.top
        viewLight.width = clipped.rect.width()
        viewLight.height = clipped.rect.height()
        viewLight.setClippedPercentage(clipped.clippedPercentage)
        viewLight.isVisible = view.visibility == View.VISIBLE

        val backgroundDrawable = view.background
        // Alpha is kept only for a ViewGroup with a plain colour background; every other view
        // reports 1.0.
        viewLight.viewAlpha =
            if (view is ViewGroup && backgroundDrawable is ColorDrawable) view.alpha else 1.0f

        if (view is ViewGroup) {
            viewLight.clipChildren = view.clipChildren
        }
        // A cached entry overrides the type rules; without one, the parent's masking result is the
        // default for unlisted types.
        val baseMaskedView = maskingParameter.maskCache[view]
            ?: maskingParameter.isMaskedView(view, defaultRendererVisible)
        viewLight.isMasked = baseMaskedView

        composeInterface?.let {
            if (it.isComposeRootView(view)) {
                // The Compose tree is processed before any Android children are added to this
                // ViewLight.
                it.processComposeTree(view, viewLight)
            }
        }
        // Matching by simple class name needs no compile-time reference to that class; this view's
        // children are never walked.
        if (view.javaClass.simpleName == "FlutterSurfaceView") {
            FlutterInterface.setFlutterRootViewLight(viewLight)
        } else {
            if (view is ViewGroup) {
                var left = clippingX
                var top = clippingY
                var clipWidth = clippingWidth
                var clipHeight = clippingHeight
                // With clipChildren, descendants are clipped to this view's clipped bounds;
                // otherwise the inherited clip area passes down unchanged.
                if (view.clipChildren) {
                    left = viewLight.posX ?: 0
                    top = viewLight.posY ?: 0
                    clipWidth = viewLight.width ?: 0
                    clipHeight = viewLight.height ?: 0
                }
                for (i in 0 until view.childCount) {
                    val child = view.getChildAt(i)
                    // Fills locationBuffer with the child's position in the window
                    child.getLocationInWindow(locationBuffer)
                    val visible = child.visibility == View.VISIBLE
                    val childX = locationBuffer[0]
                    val childY = locationBuffer[1]
                    // Only visible children intersecting the clipping area are converted
                    if (visible &&
                        childX + child.width > left &&
                        childY + child.height > top &&
                        childX < left + clipWidth &&
                        childY < top + clipHeight
                    ) {
                        // locationBuffer is read into the arguments before the call, which then
                        // overwrites it with descendants' positions.
                        val childView =
                            convertInRect(
                                left,
                                top,
                                clipWidth,
                                clipHeight,
                                child,
                                locationBuffer[0],
                                locationBuffer[1],
                                baseMaskedView,
                            )
                        childView.parentId = viewLight.recordingId
                        // Counts only kept children, so it can differ from the child's getChildAt
                        // index.
                        childView.indexInParent = viewLight.children.size
                        viewLight.children.add(childView)
                    }
                }
            } else if (view is TextView) {
                viewLight.text = view.text
                viewLight.errorText = view.error
                viewLight.hintText = view.hint
                // editableText is null for a non-editable TextView, leaving this field null.
                viewLight.editableText = view.editableText?.toString()
            }
        }
        return viewLight
    }
}
