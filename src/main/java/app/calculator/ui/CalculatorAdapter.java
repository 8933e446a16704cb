/*
 * Defines the base RecyclerView adapter for a list of calculator areas shown through
 * CalculatorAreaViewHolder. Concrete subclasses keep the list, hold one selected area and change a
 * label suffix. The nested listener carries selection, focus, add and delete events out of the
 * list.
 */
package app.calculator.ui;

import androidx.recyclerview.widget.RecyclerView;

import com.velnerix.bbm.app.domain.model.calculator.CalculatorArea;
import com.velnerix.bbm.app.view.calculator.CalculatorEditText;

import java.util.List;

public abstract class CalculatorAdapter extends RecyclerView.Adapter<CalculatorAreaViewHolder> {

  public interface CalculatorListener {
    void onAreaSelected(int position);

    void onEditTextFocused(CalculatorEditText view);

    void onAddClicked();

    void onDeleteClicked();
  }

  public abstract void setLabel(String suffix);

  public abstract void setAreas(List<CalculatorArea> areas);

  public abstract void setSelectedArea(CalculatorArea area);

  public abstract List<CalculatorArea> getAreas();

  public abstract void clearAreas();

  public abstract void removeArea(int position);
}
