/*
 * Draws an order's three-step progress strip and an optional overall status label, and redraws it
 * each time orderStatus is assigned. The orderStatus setter passes the status to createViewData,
 * which builds a private value of line colors, label text and a flag for showing the lines;
 * setOrderStatusView then applies that value to the inflated binding. orderType is read in both
 * steps but has no setter of its own, so it must be set before orderStatus for a change to show.
 * For returns the same three label rows read in reverse order, use the even-numbered icons, and
 * align to the end instead of the start.
 */
package bbm.orderhistory.history.widget

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.VisibleForTesting
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import bbm.orderhistory.R
import com.velnerix.bbm.app.domain.model.orderhistory.OrderStatus
import com.velnerix.bbm.app.domain.model.orderhistory.OrderType
import app.databinding.ThreeRowTabBinding
import designsystem.R as DesignR
import app.android.ext.resolveThemeData

/**
 * Takes the (Context, AttributeSet) constructor that layout inflation uses, so the view can be
 * declared in XML.
 */
class OrderStatusView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {

    /**
     * Inflated once in init and attached to this frame; exposed so tests can read the rendered
     * labels and icons.
     */
    @VisibleForTesting
    val binding: ThreeRowTabBinding

    /**
     * Changing this alone repaints nothing; only the next orderStatus assignment picks it up.
     */
    var orderType: OrderType = OrderType.ORDER
    var orderStatus: OrderStatus? = null
        set(value) {
            field = value
            // Runs on every assignment, including the same value again, and null takes the
            // fallback branch of createViewData.
            setOrderStatusView(createViewData(value))
        }

    /**
     * The three line colors are already resolved color ints, while statusColor in the nested class
     * is a color resource id that is resolved only when label4 is painted.
     */
    private data class OrderStatusViewData(
        val overallStatusTextData: OrderOverallStatusTextData?,
        val progressLineOneColor: Int,
        val progressLineTwoColor: Int,
        val progressLineThreeColor: Int,
        val areProgressLinesShown: Boolean = true
    ) {
        data class OrderOverallStatusTextData(
            val statusTextResource: Int,
            val statusColor: Int
        )
    }

    init {
        val inflater = LayoutInflater.from(context)
        // Passing true for attachToParent makes the inflated layout a child of this FrameLayout,
        // so nothing else has to add it.
        binding = ThreeRowTabBinding.inflate(inflater, this, true)
    }

    /**
     * Only a RETURN order gets the "return in progress" label for in-flight statuses; an ordinary
     * in-flight order gets null, which hides label4.
     */
    private fun buildOverallStatusTextData(): OrderStatusViewData.OrderOverallStatusTextData? {
        return if (orderType == OrderType.RETURN) {
            OrderStatusViewData.OrderOverallStatusTextData(
                R.string.status_return_in_progress,
                DesignR.color.status_return
            )
        } else {
            null
        }
    }

    private fun applyImageColor(imageView: ImageView, colorInt: Int) {
        imageView.setColorFilter(colorInt)
    }

    private fun applyTextColor(textView: TextView, colorInt: Int) {
        textView.setTextColor(colorInt)
    }

    /**
     * Each branch lights rows by index, with one meaning the top row. For example, PROCESSING
     * gives active, active, inactive. RETURN_SUBMITTED lights only row three because the return
     * layout puts "submitted" on row three. Null and any status not listed fall to the last
     * branch: no label and all lines inactive and hidden.
     */
    private fun createViewData(status: OrderStatus?): OrderStatusViewData {
        return when (status) {
            OrderStatus.SUBMITTED -> OrderStatusViewData(
                buildOverallStatusTextData(),
                context.resolveThemeData(DesignR.attr.statusActiveColor),
                ContextCompat.getColor(context, DesignR.color.status_inactive),
                ContextCompat.getColor(context, DesignR.color.status_inactive)
            )
            OrderStatus.RETURN_SUBMITTED -> OrderStatusViewData(
                buildOverallStatusTextData(),
                ContextCompat.getColor(context, DesignR.color.status_inactive),
                ContextCompat.getColor(context, DesignR.color.status_inactive),
                context.resolveThemeData(DesignR.attr.statusActiveColor)
            )
            OrderStatus.PROCESSING -> OrderStatusViewData(
                buildOverallStatusTextData(),
                context.resolveThemeData(DesignR.attr.statusActiveColor),
                context.resolveThemeData(DesignR.attr.statusActiveColor),
                ContextCompat.getColor(context, DesignR.color.status_inactive)
            )
            OrderStatus.RETURN_PROCESSING -> OrderStatusViewData(
                buildOverallStatusTextData(),
                ContextCompat.getColor(context, DesignR.color.status_inactive),
                context.resolveThemeData(DesignR.attr.statusActiveColor),
                context.resolveThemeData(DesignR.attr.statusActiveColor)
            )
            // Both dispatched statuses light every row, so they look the same apart from the label
            // that buildOverallStatusTextData picks from orderType.
            OrderStatus.DISPATCHED, OrderStatus.RETURN_DISPATCHED -> OrderStatusViewData(
                buildOverallStatusTextData(),
                context.resolveThemeData(DesignR.attr.statusActiveColor),
                context.resolveThemeData(DesignR.attr.statusActiveColor),
                context.resolveThemeData(DesignR.attr.statusActiveColor)
            )
            // The final statuses set their own label text and ignore orderType, unlike the
            // in-flight branches above.
            OrderStatus.COMPLETE ->
                OrderStatusViewData(
                    OrderStatusViewData.OrderOverallStatusTextData(
                        R.string.status_complete,
                        DesignR.color.status_complete
                    ),
                    ContextCompat.getColor(context, DesignR.color.status_complete),
                    ContextCompat.getColor(context, DesignR.color.status_complete),
                    ContextCompat.getColor(context, DesignR.color.status_complete)
                )
            // A canceled order shows only its label; the progress lines are hidden by
            // areProgressLinesShown = false.
            OrderStatus.CANCELED ->
                OrderStatusViewData(
                    OrderStatusViewData.OrderOverallStatusTextData(
                        R.string.status_canceled,
                        DesignR.color.status_canceled
                    ),
                    ContextCompat.getColor(context, DesignR.color.status_inactive),
                    ContextCompat.getColor(context, DesignR.color.status_inactive),
                    ContextCompat.getColor(context, DesignR.color.status_inactive),
                    areProgressLinesShown = false
                )
            OrderStatus.RETURN_COMPLETE ->
                OrderStatusViewData(
                    OrderStatusViewData.OrderOverallStatusTextData(
                        R.string.status_return_complete,
                        DesignR.color.status_complete
                    ),
                    ContextCompat.getColor(context, DesignR.color.status_complete),
                    ContextCompat.getColor(context, DesignR.color.status_complete),
                    ContextCompat.getColor(context, DesignR.color.status_complete)
                )
            else -> OrderStatusViewData(
                null,
                ContextCompat.getColor(context, DesignR.color.status_inactive),
                ContextCompat.getColor(context, DesignR.color.status_inactive),
                ContextCompat.getColor(context, DesignR.color.status_inactive),
                areProgressLinesShown = false
            )
        }
    }

    private fun setOrderStatusView(orderStatusViewData: OrderStatusViewData) {
        binding.apply {
            label4.apply {
                // When text data is present, its color resource id is resolved against the current
                // context here; when it is null, label4 is set to GONE so it takes no layout
                // space.
                orderStatusViewData.overallStatusTextData?.let { textData ->
                    setText(textData.statusTextResource)
                    applyTextColor(this, ContextCompat.getColor(context, textData.statusColor))
                    visibility = View.VISIBLE
                } ?: run {
                    visibility = View.GONE
                }
            }

            // Only the container's visibility changes; the label and icon updates below still run
            // while it is hidden, so showing it later needs no extra refresh.
            container.isVisible = orderStatusViewData.areProgressLinesShown
            // Colors are applied by row before the branch sets the text, so row one keeps
            // progressLineOneColor whichever step name it ends up showing.
            label1.run {
                applyTextColor(this, orderStatusViewData.progressLineOneColor)
            }
            label2.run {
                applyTextColor(this, orderStatusViewData.progressLineTwoColor)
            }
            label3.run {
                applyTextColor(this, orderStatusViewData.progressLineThreeColor)
            }
            // Each branch hides the other branch's icons, so a view that was drawn for one order
            // type and is later redrawn for the other is left with no stray icons.
            if (orderType == OrderType.RETURN) {
                // Returns show the steps in reverse order, aligned to the end
                val textGravity = Gravity.END
                icon1.visibility = View.GONE
                icon3.visibility = View.GONE
                icon5.visibility = View.GONE

                // Example: RETURN_PROCESSING tints icon2 inactive and icon4 and icon6 active,
                // which lights "processing" and "submitted" under "dispatched".
                icon2.run {
                    applyImageColor(this, orderStatusViewData.progressLineOneColor)
                    visibility = View.VISIBLE
                }
                label1.apply {
                    setText(R.string.progress_dispatched)
                    gravity = textGravity
                }
                icon4.run {
                    applyImageColor(this, orderStatusViewData.progressLineTwoColor)
                    visibility = View.VISIBLE
                }
                label2.apply {
                    setText(R.string.progress_processing)
                    gravity = textGravity
                }
                icon6.run {
                    applyImageColor(this, orderStatusViewData.progressLineThreeColor)
                    visibility = View.VISIBLE
                }
                label3.apply {
                    setText(R.string.progress_submitted)
                    gravity = textGravity
                }
            } else {
                // For ordinary orders the odd-numbered icons carry the row colors, and the rows
                // read submitted, processing, dispatched from the top.
                val textGravity = Gravity.START
                icon2.visibility = View.GONE
                icon4.visibility = View.GONE
                icon6.visibility = View.GONE

                icon1.run {
                    applyImageColor(this, orderStatusViewData.progressLineOneColor)
                    visibility = View.VISIBLE
                }
                label1.apply {
                    gravity = textGravity
                    setText(R.string.progress_submitted)
                }
                icon3.run {
                    applyImageColor(this, orderStatusViewData.progressLineTwoColor)
                    visibility = View.VISIBLE
                }
                label2.apply {
                    gravity = textGravity
                    setText(R.string.progress_processing)
                }
                icon5.run {
                    applyImageColor(this, orderStatusViewData.progressLineThreeColor)
                    visibility = View.VISIBLE
                }
                label3.apply {
                    gravity = textGravity
                    setText(R.string.progress_dispatched)
                }
            }
        }
    }
}
