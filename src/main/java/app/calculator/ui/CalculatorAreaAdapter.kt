/*
 * Holds the calculator areas shown in the list and the unit label drawn on each row. Rows come
 * from CalculatorAreaViewHolder, which shares the listener passed in here. Each change method
 * edits the list and then tells RecyclerView what changed.
 */
package app.calculator.ui

import android.view.ViewGroup
import com.velnerix.bbm.app.domain.model.calculator.CalculatorArea

class CalculatorAreaAdapter(
  private val callback: CalculatorAdapter.CalculatorListener
) : CalculatorAdapter() {

  /**
   * The one list this adapter owns; getAreas hands out this same list, not a copy.
   */
  private val areas = mutableListOf<CalculatorArea>()
  var unitLabel: String? = null
    private set

  override fun getItemCount(): Int {
    return areas.size
  }

  override fun onBindViewHolder(holder: CalculatorAreaViewHolder, position: Int) {
    holder.bind(areas[position], unitLabel)
  }

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CalculatorAreaViewHolder {
    return CalculatorAreaViewHolder.create(parent, callback)
  }

  override fun getAreas(): List<CalculatorArea> {
    return areas
  }

  /**
   * Copies the given items into the owned list, so later edits to the caller's list do not reach
   * the adapter.
   */
  override fun setAreas(areas: List<CalculatorArea>) {
    this.areas.clear()
    this.areas.addAll(areas)
  }

  /**
   * Appends to the end, so the new row's index is size - 1; for example, a third area is inserted
   * at index 2.
   */
  override fun setSelectedArea(area: CalculatorArea) {
    areas.add(area)
    notifyItemInserted(areas.size - 1)
  }

  override fun removeArea(index: Int) {
    areas.removeAt(index)
    notifyDataSetChanged()
  }

  override fun clearAreas() {
    areas.clear()
    notifyDataSetChanged()
  }

  /**
   * Every row shows the label, so all rows are rebound.
   */
  override fun setLabel(label: String?) {
    unitLabel = label
    notifyDataSetChanged()
  }

}
