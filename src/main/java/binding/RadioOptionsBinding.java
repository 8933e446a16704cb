/*
 * View binding for the calculator_view layout with a LinearLayout root. The private constructor
 * resolves every view through find, which throws at once on the first id it cannot find. Three of
 * the found views are sub-roots wrapped in the nested Header, Item and Footer bindings, whose
 * constructors look their own children up inside that sub-root only. Views are resolved in field
 * order, with each nested binding finished before the next top-level view is looked up.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velnerix.bbm.R;

/**
 * Binds layout calculator_view (CalculatorView): the title row, the unit toggle, the areas block
 * with its add-area row (headerBinding) and wastage row (itemBinding), and the results block
 * (footerBinding).
 */
public final class RadioOptionsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ImageView iconDownArrow;

  @NonNull
  public final LinearLayout innerRoot;

  @NonNull
  public final RadioGroup unitsOfMeasureToggle;

  @NonNull
  public final RadioButton firstRadio;

  @NonNull
  public final RadioButton secondRadio;

  @NonNull
  public final LinearLayout areasContainer;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final Header headerBinding;

  @NonNull
  public final Item itemBinding;

  @NonNull
  public final Button actionButton;

  @NonNull
  public final Footer footerBinding;

  /**
   * Example: if the add-area row exists but lacks its icon, Header's constructor throws naming
   * R.id.calculatorAddAreaIcon, and actionButton and the results block are never looked up.
   */
  private RadioOptionsBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
    contentLayout = find(rootView, R.id.calculatorContent);
    titleText = find(rootView, R.id.calculatorTitle);
    iconDownArrow = find(rootView, R.id.calculatorArrow);
    innerRoot = find(rootView, R.id.calculatorInnerRoot);
    unitsOfMeasureToggle = find(rootView, R.id.calculatorUnits);
    firstRadio = find(rootView, R.id.calculatorFirstRadio);
    secondRadio = find(rootView, R.id.calculatorSecondRadio);
    areasContainer = find(rootView, R.id.calculatorAreas);
    recyclerView = find(rootView, R.id.calculatorAreaList);
    // The row is found under the whole root, then passed to Header, which searches only inside it.
    headerBinding = new Header(find(rootView, R.id.calculatorAddArea));
    itemBinding = new Item(find(rootView, R.id.calculatorContingency));
    actionButton = find(rootView, R.id.calculatorCalculate);
    footerBinding = new Footer(find(rootView, R.id.calculatorResults));
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RadioOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent with attach false keeps layout params for that parent;
    // attaching is left to addView below, which needs a non-null parent despite the @Nullable
    // annotation when attachToParent is true.
    View root = inflater.inflate(R.layout.calculator_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RadioOptionsBinding bind(@NonNull View rootView) {
    // bind only casts and constructs, leaving every check to the constructor; a root that is not a
    // LinearLayout fails here with ClassCastException before any child is looked up.
    return new RadioOptionsBinding((LinearLayout) rootView);
  }

  /** Throws NullPointerException naming the first required view the layout lacks. */
  @NonNull
  private static <T extends View> T find(@NonNull View rootView, int id) {
    // T is picked by the caller's assignment target, so a view of the wrong class passes this null
    // check and fails with ClassCastException at the caller's field assignment, not here.
    T view = ViewBindings.findChildViewById(rootView, id);
    if (view == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    return view;
  }

  /** The add-area row. */
  public static final class Header implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final TextView textView;

    /**
     * Package-private, so only classes in the binding package build these rows; rootView is the
     * add-area row, not the whole calculator layout.
     */
    Header(@NonNull LinearLayout rootView) {
      this.rootView = rootView;
      imageView = find(rootView, R.id.calculatorAddAreaIcon);
      textView = find(rootView, R.id.calculatorAddAreaText);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
      return rootView;
    }
  }

  /** The wastage (contingency) row. */
  public static final class Item implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final CheckBox contingencySelectionAreaCheckbox;

    @NonNull
    public final TextView contingencyTitleTextView;

    @NonNull
    public final TextView contingencyDescriptionTextView;

    /**
     * The three contingency views must sit inside the row passed in; the same ids elsewhere in the
     * calculator layout would not be found.
     */
    Item(@NonNull LinearLayout rootView) {
      this.rootView = rootView;
      contingencySelectionAreaCheckbox = find(rootView, R.id.calculatorContingencyCheckbox);
      contingencyTitleTextView = find(rootView, R.id.calculatorContingencyTitle);
      contingencyDescriptionTextView = find(rootView, R.id.calculatorContingencyDescription);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
      return rootView;
    }
  }

  /** The results block. */
  public static final class Footer implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView packsTextView;

    @NonNull
    public final TextView priceTextView;

    @NonNull
    public final TextView totalAreaTextView;

    @NonNull
    public final TextView contingencyPercentageTextView;

    @NonNull
    public final TextView calculatorWastageSummaryTextView;

    @NonNull
    public final TextView patternRepeatSummaryTextView;

    @NonNull
    public final TextView resultsNoteTextView;

    @NonNull
    public final TextView recalculateTextView;

    /**
     * All eight result views are looked up inside the results block in the order written, so the
     * first missing one stops the rest.
     */
    Footer(@NonNull LinearLayout rootView) {
      this.rootView = rootView;
      packsTextView = find(rootView, R.id.calculatorPacks);
      priceTextView = find(rootView, R.id.calculatorPrice);
      totalAreaTextView = find(rootView, R.id.calculatorTotalArea);
      contingencyPercentageTextView = find(rootView, R.id.calculatorContingencyPercentage);
      calculatorWastageSummaryTextView = find(rootView, R.id.calculatorWastageSummary);
      patternRepeatSummaryTextView = find(rootView, R.id.calculatorPatternRepeatSummary);
      resultsNoteTextView = find(rootView, R.id.calculatorResultsNote);
      recalculateTextView = find(rootView, R.id.calculatorRecalculate);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
      return rootView;
    }
  }
}
