/*
 * Renders a three-step order progress widget: assigning orderStatus maps the status to an
 * OrderStatusViewData of line colors and optional headline text, and setOrderStatusView then
 * pushes that data into the inflated child views. orderType decides which icon set is shown and
 * how the three step labels are ordered and aligned, so a return order reads its steps in reverse
 * with end-aligned labels. Both the mapping and the rendering read orderType at the moment
 * orderStatus is assigned, so orderType has to be set first; changing orderType afterwards redraws
 * nothing. Completed and cancelled statuses get their own headline text and colors, while null or
 * unlisted statuses hide both the headline and the lines.
 */
package bbm.orderhistory.summary.widget

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import bbm.orderhistory.DetailLabels
import bbm.orderhistory.summary.widget.OrderStatusView.OrderStatusViewData.OrderOverallStatusTextData
import com.velnerix.bbm.app.domain.model.orderhistory.OrderStatus
import com.velnerix.bbm.app.domain.model.orderhistory.OrderType
import app.android.ext.resolveThemeData as getThemeAttrData

/**
 * Encapsulates logic making sure that the order status progress widget can handle:
 * - standard purchase order
 * - return order
 *
 * Contains colored lines describing order status on top of which order status text is shown (i.e.
 * "Submitted")
 */
internal class OrderStatusView : FrameLayout {

    /**
     * Only read when orderStatus is next assigned, so set it before orderStatus. Defaults to a
     * standard purchase order.
     */
    var orderType: OrderType = OrderType.ORDER

    /**
     * Every assignment, including null or a repeat of the current value, rebuilds the view data
     * and rewrites all child views; null falls to the else branch of createViewData, which hides
     * the headline and the lines.
     */
    var orderStatus: OrderStatus? = null
        set(value) {
            field = value
            setOrderStatusView(
                createViewData(value)
            )
        }

    /**
     * Inflates the layout directly into this FrameLayout, so every requireViewById call below
     * looks up its child here; requireViewById throws if the layout lacks one of the ids.
     */
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        inflate(context, DetailLabels.layout.view_order_status, this)
    }

    /**
     * Applies one OrderStatusViewData to the children in a fixed order: headline text and color,
     * headline visibility, line container visibility, line label colors, then the per-type icon
     * set, label text and gravity. All writes are unconditional, so a later call fully overwrites
     * the state left by an earlier one, including a switch between order types.
     */
    private fun setOrderStatusView(
        statusData: OrderStatusViewData
    ) {
        val overallStatusTextView =
            ViewCompat.requireViewById<TextView>(this, DetailLabels.id.viewOrderStatusOverallStatusTextView)
        // statusColor is a color resource id, unlike the progress line colors, which are already
        // resolved color ints; it is resolved here against the text view's context.
        statusData.overallStatusTextData?.let { orderOverallStatusTextData ->
            overallStatusTextView.setText(
                orderOverallStatusTextData.statusTextResource
            )
            overallStatusTextView.setTextViewColor(
                ContextCompat.getColor(
                    overallStatusTextView.context,
                    orderOverallStatusTextData.statusColor
                )
            )
        }
        // Visibility is set even when there is no headline data, so a headline left over from a
        // previous status is hidden rather than kept.
        overallStatusTextView.visibility = if (statusData.overallStatusTextData != null) {
            VISIBLE
        } else {
            GONE
        }
        // Hidden for CANCELED and for null or unlisted statuses; the labels and icons below are
        // still updated while the container is hidden.
        ViewCompat.requireViewById<LinearLayout>(this, DetailLabels.id.viewOrderStatusLineLayoutContainer
        ).visibility = if (statusData.areProgressLinesShown) VISIBLE else GONE
        // Each step label takes its line's color, so a label is tinted the same as its icon.
        ViewCompat.requireViewById<TextView>(this, DetailLabels.id.progressLineOneTextView).setTextViewColor(statusData.progressLineOneColor)
        ViewCompat.requireViewById<TextView>(this, DetailLabels.id.progressLineTwoTextView).setTextViewColor(statusData.progressLineTwoColor)
        ViewCompat.requireViewById<TextView>(this, DetailLabels.id.progressLineThreeTextView).setTextViewColor(statusData.progressLineThreeColor)

        // Return orders hide the standard icons, show the return icons and label the steps in
        // reverse: line one is dispatched, line two processing, line three submitted, all aligned
        // to the end. Progress therefore fills from line three toward line one; e.g.
        // RETURN_PROCESSING colors lines two and three with the brand color and line one grey,
        // marking submitted and processing as reached.
        if (orderType == OrderType.RETURN) {
            ViewCompat.requireViewById<AppCompatImageView>(this, DetailLabels.id.progressLineOneIconImageView).visibility =
                GONE
            ViewCompat.requireViewById<AppCompatImageView>(this, DetailLabels.id.progressLineTwoIconImageView).visibility =
                GONE
            ViewCompat.requireViewById<AppCompatImageView>(this, DetailLabels.id.progressLineThreeIconImageView).visibility =
                GONE

            // The icon tint uses the same color as the line's label.
            ViewCompat.requireViewById<AppCompatImageView>(this, DetailLabels.id.progressLineOneReturnIconImageView).setImageColor(
                statusData.progressLineOneColor
            )
            ViewCompat.requireViewById<AppCompatImageView>(this, DetailLabels.id.progressLineOneReturnIconImageView).visibility =
                VISIBLE

            ViewCompat.requireViewById<TextView>(this, DetailLabels.id.progressLineOneTextView).setText(
                DetailLabels.OrderDetailsStrings.orders_screen_dispatched
            )

            ViewCompat.requireViewById<TextView>(this, DetailLabels.id.progressLineOneTextView).gravity =
                Gravity.END

            ViewCompat.requireViewById<AppCompatImageView>(this, DetailLabels.id.progressLineTwoReturnIconImageView).setImageColor(
                statusData.progressLineTwoColor
            )

            ViewCompat.requireViewById<AppCompatImageView>(this, DetailLabels.id.progressLineTwoReturnIconImageView).visibility =
                VISIBLE

            ViewCompat.requireViewById<TextView>(this, DetailLabels.id.progressLineTwoTextView).setText(
                DetailLabels.OrderDetailsStrings.orders_screen_processing
            )

            ViewCompat.requireViewById<TextView>(this, DetailLabels.id.progressLineTwoTextView).gravity =
                Gravity.END

            ViewCompat.requireViewById<AppCompatImageView>(this, DetailLabels.id.progressLineThreeReturnIconImageView).setImageColor(
                statusData.progressLineThreeColor
            )

            ViewCompat.requireViewById<AppCompatImageView>(this, DetailLabels.id.progressLineThreeReturnIconImageView).visibility =
                VISIBLE

            ViewCompat.requireViewById<TextView>(this, DetailLabels.id.progressLineThreeTextView).setText(
                DetailLabels.OrderDetailsStrings.orders_screen_submitted
            )

            ViewCompat.requireViewById<TextView>(this, DetailLabels.id.progressLineThreeTextView).gravity =
                Gravity.END
        } else {
            // Standard orders hide the return icons and label the steps start-aligned in forward
            // order: submitted, processing, dispatched.
            ViewCompat.requireViewById<AppCompatImageView>(this, DetailLabels.id.progressLineOneReturnIconImageView).visibility =
                GONE
            ViewCompat.requireViewById<AppCompatImageView>(this, DetailLabels.id.progressLineTwoReturnIconImageView).visibility =
                GONE
            ViewCompat.requireViewById<AppCompatImageView>(this, DetailLabels.id.progressLineThreeReturnIconImageView).visibility =
                GONE

            // E.g. PROCESSING colors lines one and two with the brand color and line three grey,
            // so submitted and processing read as reached from left to right.
            ViewCompat.requireViewById<AppCompatImageView>(this, DetailLabels.id.progressLineOneIconImageView).setImageColor(
                statusData.progressLineOneColor
            )
            ViewCompat.requireViewById<AppCompatImageView>(this, DetailLabels.id.progressLineOneIconImageView).visibility =
                VISIBLE

            ViewCompat.requireViewById<TextView>(this, DetailLabels.id.progressLineOneTextView).gravity =
                Gravity.START
            ViewCompat.requireViewById<TextView>(this, DetailLabels.id.progressLineOneTextView).setText(
                DetailLabels.OrderDetailsStrings.orders_screen_submitted
            )

            ViewCompat.requireViewById<AppCompatImageView>(this, DetailLabels.id.progressLineTwoIconImageView).setImageColor(
                statusData.progressLineTwoColor
            )
            ViewCompat.requireViewById<AppCompatImageView>(this, DetailLabels.id.progressLineTwoIconImageView).visibility =
                VISIBLE

            ViewCompat.requireViewById<TextView>(this, DetailLabels.id.progressLineTwoTextView).gravity =
                Gravity.START
            ViewCompat.requireViewById<TextView>(this, DetailLabels.id.progressLineTwoTextView).setText(
                DetailLabels.OrderDetailsStrings.orders_screen_processing
            )

            ViewCompat.requireViewById<AppCompatImageView>(this, DetailLabels.id.progressLineThreeIconImageView).setImageColor(
                statusData.progressLineThreeColor
            )
            ViewCompat.requireViewById<AppCompatImageView>(this, DetailLabels.id.progressLineThreeIconImageView).visibility =
                VISIBLE

            ViewCompat.requireViewById<TextView>(this, DetailLabels.id.progressLineThreeTextView).gravity =
                Gravity.START
            ViewCompat.requireViewById<TextView>(this, DetailLabels.id.progressLineThreeTextView).setText(
                DetailLabels.OrderDetailsStrings.orders_screen_dispatched
            )
        }
    }

    /**
     * Maps a status to line colors and headline data. In-progress statuses take the theme's
     * primary brand color for each reached step and grey_3 for the rest, and their headline comes
     * from createOverallStatusTextData, so it depends on orderType. Brand colors come from the
     * theme attribute, grey and success colors from ContextCompat.getColor, so all three line
     * colors are stored as color ints.
     */
    private fun createViewData(
        orderStatus: OrderStatus?
    ): OrderStatusViewData {
        // The else branch covers null and any status not listed here, giving no headline and
        // hidden lines.
        val viewData = when (orderStatus) {
            OrderStatus.SUBMITTED ->
                OrderStatusViewData(
                    overallStatusTextData = createOverallStatusTextData(),
                    progressLineOneColor = context.getThemeAttrData(DetailLabels.attr.bbm__themePrimaryBrandColor),
                    progressLineTwoColor = ContextCompat.getColor(
                        context,
                        DetailLabels.color.bbm__grey_3
                    ),
                    progressLineThreeColor = ContextCompat.getColor(
                        context,
                        DetailLabels.color.bbm__grey_3
                    )
                )
            // Return statuses fill from line three downward, matching the reversed labels applied
            // for RETURN orders in setOrderStatusView.
            OrderStatus.RETURN_SUBMITTED ->
                OrderStatusViewData(
                    overallStatusTextData = createOverallStatusTextData(),
                    progressLineOneColor = ContextCompat.getColor(
                        context,
                        DetailLabels.color.bbm__grey_3
                    ),
                    progressLineTwoColor = ContextCompat.getColor(
                        context,
                        DetailLabels.color.bbm__grey_3
                    ),
                    progressLineThreeColor = context.getThemeAttrData(
                        DetailLabels.attr.bbm__themePrimaryBrandColor
                    )
                )
            OrderStatus.PROCESSING ->
                OrderStatusViewData(
                    overallStatusTextData = createOverallStatusTextData(),
                    progressLineOneColor = context.getThemeAttrData(DetailLabels.attr.bbm__themePrimaryBrandColor),
                    progressLineTwoColor = context.getThemeAttrData(DetailLabels.attr.bbm__themePrimaryBrandColor),
                    progressLineThreeColor = ContextCompat.getColor(
                        context,
                        DetailLabels.color.bbm__grey_3
                    )
                )
            OrderStatus.RETURN_PROCESSING ->
                OrderStatusViewData(
                    overallStatusTextData = createOverallStatusTextData(),
                    progressLineOneColor = ContextCompat.getColor(
                        context,
                        DetailLabels.color.bbm__grey_3
                    ),
                    progressLineTwoColor = context.getThemeAttrData(DetailLabels.attr.bbm__themePrimaryBrandColor),
                    progressLineThreeColor = context.getThemeAttrData(DetailLabels.attr.bbm__themePrimaryBrandColor)
                )
            // Both dispatched statuses fill all three lines with the brand color, since the last
            // step is reached in either direction.
            OrderStatus.DISPATCHED, OrderStatus.RETURN_DISPATCHED ->
                OrderStatusViewData(
                    overallStatusTextData = createOverallStatusTextData(),
                    progressLineOneColor = context.getThemeAttrData(DetailLabels.attr.bbm__themePrimaryBrandColor),
                    progressLineTwoColor = context.getThemeAttrData(DetailLabels.attr.bbm__themePrimaryBrandColor),
                    progressLineThreeColor = context.getThemeAttrData(DetailLabels.attr.bbm__themePrimaryBrandColor)
                )
            // Completion replaces the in-progress headline with its own text in the success color,
            // whatever the orderType, and colors every line with success.
            OrderStatus.COMPLETE ->
                OrderStatusViewData(
                    overallStatusTextData = OrderOverallStatusTextData(
                        statusTextResource = DetailLabels.OrderDetailsStrings.orders_screen_completed,
                        statusColor = DetailLabels.color.bbm__success
                    ),
                    progressLineOneColor = ContextCompat.getColor(
                        context,
                        DetailLabels.color.bbm__success
                    ),
                    progressLineTwoColor = ContextCompat.getColor(
                        context,
                        DetailLabels.color.bbm__success
                    ),
                    progressLineThreeColor = ContextCompat.getColor(
                        context,
                        DetailLabels.color.bbm__success
                    )
                )
            // Cancellation shows error-colored text and hides the lines; the grey line colors are
            // still applied to the hidden views.
            OrderStatus.CANCELED ->
                OrderStatusViewData(
                    overallStatusTextData = OrderOverallStatusTextData(
                        statusTextResource = DetailLabels.OrderDetailsStrings.orders_screen_cancelled,
                        statusColor = DetailLabels.color.bbm__error
                    ),
                    progressLineOneColor = ContextCompat.getColor(
                        context,
                        DetailLabels.color.bbm__grey_3
                    ),
                    progressLineTwoColor = ContextCompat.getColor(
                        context,
                        DetailLabels.color.bbm__grey_3
                    ),
                    progressLineThreeColor = ContextCompat.getColor(
                        context,
                        DetailLabels.color.bbm__grey_3
                    ),
                    areProgressLinesShown = false
                )
            OrderStatus.RETURN_COMPLETE ->
                OrderStatusViewData(
                    overallStatusTextData = OrderOverallStatusTextData(
                        statusTextResource = DetailLabels.OrderDetailsStrings.orders_screen_return_completed,
                        statusColor = DetailLabels.color.bbm__success
                    ),
                    progressLineOneColor = ContextCompat.getColor(
                        context,
                        DetailLabels.color.bbm__success
                    ),
                    progressLineTwoColor = ContextCompat.getColor(
                        context,
                        DetailLabels.color.bbm__success
                    ),
                    progressLineThreeColor = ContextCompat.getColor(
                        context,
                        DetailLabels.color.bbm__success
                    )
                )
            else ->
                OrderStatusViewData(
                    overallStatusTextData = null,
                    progressLineOneColor = ContextCompat.getColor(
                        context,
                        DetailLabels.color.bbm__grey_3
                    ),
                    progressLineTwoColor = ContextCompat.getColor(
                        context,
                        DetailLabels.color.bbm__grey_3
                    ),
                    progressLineThreeColor = ContextCompat.getColor(
                        context,
                        DetailLabels.color.bbm__grey_3
                    ),
                    areProgressLinesShown = false
                )
        }

        return viewData
    }

    /**
     * Gives in-progress statuses a headline only for return orders, in the primary text color; for
     * standard orders it returns null, which makes setOrderStatusView hide the headline view.
     */
    private fun createOverallStatusTextData(): OrderOverallStatusTextData? {
        var returnValue: OrderOverallStatusTextData? = null

        if (orderType == OrderType.RETURN) {
            returnValue = OrderOverallStatusTextData(
                statusTextResource = DetailLabels.OrderDetailsStrings.orders_screen_return,
                statusColor = DetailLabels.color.bbm__primaryTextColor
            )
        }

        return returnValue
    }

    /**
     * ImageView.setColorFilter(int) tints the drawable with the given color int, so the argument
     * must already be resolved, not a resource id.
     */
    private fun ImageView.setImageColor(color: Int) {
        setColorFilter(color)
    }

    /**
     * Takes a resolved color int, not a resource id.
     */
    private fun TextView.setTextViewColor(color: Int) {
        setTextColor(color)
    }

    /**
     * Progress line colors hold resolved color ints, while the nested headline holds resource ids
     * resolved during rendering. areProgressLinesShown defaults to true and is set false only for
     * CANCELED and the fallback branch.
     */
    private data class OrderStatusViewData(
        val overallStatusTextData: OrderOverallStatusTextData?,
        val progressLineOneColor: Int,
        val progressLineTwoColor: Int,
        val progressLineThreeColor: Int,
        val areProgressLinesShown: Boolean = true
    ) {

        /**
         * Both fields are resource ids: the string is passed to setText and the color resolved
         * with ContextCompat.getColor when rendered.
         */
        data class OrderOverallStatusTextData(
            @StringRes val statusTextResource: Int,
            @ColorRes val statusColor: Int
        )
    }
}
