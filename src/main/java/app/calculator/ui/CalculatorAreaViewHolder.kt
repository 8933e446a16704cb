/*
 * Binds one calculator area to a list row. It fills the title, the two inputs and the unit labels,
 * and sends delete clicks to the shared listener.
 */
package app.calculator.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import binding.CalculatorBinding
import com.velnerix.bbm.R
import com.velnerix.bbm.app.domain.model.calculator.CalculatorArea
import com.velnerix.bbm.app.view.calculator.CalculatorEditText
import com.velnerix.bbm.extension.setVisibleIf
import app.bbm.LayoutIds2

class CalculatorAreaViewHolder(
  val containerView: View,
  private val callback: CalculatorAdapter.CalculatorListener
) : RecyclerView.ViewHolder(containerView) {

  /**
   * The binding is made once per view and reused each time a recycled row is rebound.
   */
  private val binding = CalculatorBinding.bind(containerView)

  fun bind(calculatorArea: CalculatorArea, label: String?): Unit? =
    with(binding) {
      // The title shows the one-based row index: position 0 shows 1.
      resultLabel.text = String.format(
        containerView.context.getString(R.string.calculator_area_title),
        adapterPosition + 1
      )
      // Both inputs get the same area and listener and differ only by value type.
      firstInput.initialize(
        valueType = CalculatorEditText.ValueType.LENGTH,
        calculatorArea = calculatorArea,
        areasAdapterCallback = callback
      )
      secondInput.initialize(
        valueType = CalculatorEditText.ValueType.WIDTH,
        calculatorArea = calculatorArea,
        areasAdapterCallback = callback
      )
      // The first area cannot be deleted
      ivDelete.setVisibleIf(adapterPosition != 0)
      // adapterPosition is read when the click happens, not at bind time, so it follows later
      // moves.
      ivDelete.setOnClickListener {
        callback.onAreaSelected(adapterPosition)
      }

      // A null label leaves whatever text a recycled row last showed.
      label?.let {
        labelTwo.text = it
        labelFour.text = it
      }
    }

  companion object Factory {
    /**
     * attachToRoot is false because RecyclerView adds the row to the parent itself.
     */
    fun create(parent: ViewGroup, callback: CalculatorAdapter.CalculatorListener) =
      CalculatorAreaViewHolder(
        LayoutInflater.from(parent.context).inflate(LayoutIds2.calculatorAreaItem, parent, false),
        callback
      )
  }

}
