/*
 * Binds a RelativeLayout that includes an address form, an input row, a footer layout and a field
 * row. bind locates each section by ID in that order and, for the three included sections,
 * delegates to their own bind methods. This gives callers access to views nested two levels down,
 * for example addressSection.zipInput. A missing section or footer makes bind throw a
 * NullPointerException naming its ID.
 */
package browse.layouts;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import browseres.BrowseIds;

public final class SectionsBinding implements ViewBinding {
  private final RelativeLayout rootView;

  public final AddressFormBinding addressSection;

  public final FieldRowBinding fieldSection;

  public final InputRowBinding inputSection;

  public final RelativeLayout footerLayout;

  private SectionsBinding(@NonNull RelativeLayout rootView, @NonNull AddressFormBinding addressSection,
      @NonNull InputRowBinding inputSection, @NonNull RelativeLayout footerLayout,
      @NonNull FieldRowBinding fieldSection) {
    this.rootView = rootView;
    this.addressSection = addressSection;
    this.inputSection = inputSection;
    this.footerLayout = footerLayout;
    this.fieldSection = fieldSection;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SectionsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      View addressSection = ViewBindings.findChildViewById(rootView, BrowseIds.addressSection);

      if (addressSection == null) {
        id = BrowseIds.addressSection;
        break missingId;
      }

      // Each section is bound right after its lookup, so a view missing inside the address form is
      // reported before the input section is even searched for.
      AddressFormBinding addressSectionBinding = AddressFormBinding.bind(addressSection);

      View inputSection = ViewBindings.findChildViewById(rootView, BrowseIds.inputSection);

      if (inputSection == null) {
        id = BrowseIds.inputSection;
        break missingId;
      }

      InputRowBinding inputSectionBinding = InputRowBinding.bind(inputSection);

      // The footer is a plain layout with no binding of its own, only a cast.
      RelativeLayout footerLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, BrowseIds.footerLayout);

      if (footerLayout == null) {
        id = BrowseIds.footerLayout;
        break missingId;
      }

      View fieldSection = ViewBindings.findChildViewById(rootView, BrowseIds.fieldSection);

      if (fieldSection == null) {
        id = BrowseIds.fieldSection;
        break missingId;
      }

      FieldRowBinding fieldSectionBinding = FieldRowBinding.bind(fieldSection);

      // The constructor takes the footer before the field section, unlike the field declarations,
      // so arguments must follow the constructor's order.
      return new SectionsBinding((RelativeLayout) rootView, addressSectionBinding, inputSectionBinding, footerLayout, fieldSectionBinding);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
