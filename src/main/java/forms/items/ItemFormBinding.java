/*
 * Binds a LinearLayout form item to its text views, check box, inner rows and text input. bind
 * looks up nine children by ID in a fixed sequence, uses the root itself as secondRow, and passes
 * everything to the private constructor. The first child not found stops the sequence with a
 * NullPointerException naming its resource. Unlike the other bindings shown, bind carries no
 * nullness annotations, but it follows the same lookup and failure path.
 */
package forms.items;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import formres.ItemIds;

public final class ItemFormBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final TextView detailView;

  public final LinearLayout firstRow;

  public final TextInputLayout inputLayout;

  public final TextView subtitleView;

  public final TextView titleView;

  public final TextView valueView;

  public final CheckBox checkBox;

  public final LinearLayout secondRow;

  public final TextInputEditText inputText;

  public final TextView footerView;

  /**
   * Four TextView parameters come in a row (detail, subtitle, title, then value), so an argument
   * swap in bind would compile yet attach text to the wrong view.
   */
  private ItemFormBinding(@NonNull LinearLayout rootView, @NonNull TextView detailView,
      @NonNull TextView subtitleView, @NonNull TextView titleView, @NonNull TextView valueView,
      @NonNull CheckBox checkBox, @NonNull LinearLayout firstRow, @NonNull LinearLayout secondRow,
      @NonNull TextInputEditText inputText, @NonNull TextInputLayout inputLayout,
      @NonNull TextView footerView) {
    this.rootView = rootView;
    this.detailView = detailView;
    this.firstRow = firstRow;
    this.inputLayout = inputLayout;
    this.subtitleView = subtitleView;
    this.titleView = titleView;
    this.valueView = valueView;
    this.checkBox = checkBox;
    this.secondRow = secondRow;
    this.inputText = inputText;
    this.footerView = footerView;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ItemFormBinding bind(View rootView) {
    int id;
    missingId: {
      TextView detailView = (TextView) ViewBindings.findChildViewById(rootView, ItemIds.detailView);

      if (detailView == null) {
        id = ItemIds.detailView;
        break missingId;
      }

      TextView subtitleView = (TextView) ViewBindings.findChildViewById(rootView, ItemIds.subtitleView);

      if (subtitleView == null) {
        id = ItemIds.subtitleView;
        break missingId;
      }

      TextView titleView = (TextView) ViewBindings.findChildViewById(rootView, ItemIds.titleView);

      if (titleView == null) {
        id = ItemIds.titleView;
        break missingId;
      }

      TextView valueView = (TextView) ViewBindings.findChildViewById(rootView, ItemIds.valueView);

      if (valueView == null) {
        id = ItemIds.valueView;
        break missingId;
      }

      CheckBox checkBox = (CheckBox) ViewBindings.findChildViewById(rootView, ItemIds.checkBox);

      if (checkBox == null) {
        id = ItemIds.checkBox;
        break missingId;
      }

      LinearLayout firstRow = (LinearLayout) ViewBindings.findChildViewById(rootView, ItemIds.firstRow);

      if (firstRow == null) {
        id = ItemIds.firstRow;
        break missingId;
      }

      // secondRow is not looked up; it is the root itself, cast to LinearLayout. A root of another
      // type throws ClassCastException here, after the first six lookups have succeeded.
      LinearLayout secondRow = (LinearLayout) rootView;

      // inputText is searched before its surrounding inputLayout, so when both are absent the
      // message names inputText.
      TextInputEditText inputText = (TextInputEditText) ViewBindings.findChildViewById(rootView, ItemIds.inputText);

      if (inputText == null) {
        id = ItemIds.inputText;
        break missingId;
      }

      TextInputLayout inputLayout = (TextInputLayout) ViewBindings.findChildViewById(rootView, ItemIds.inputLayout);

      if (inputLayout == null) {
        id = ItemIds.inputLayout;
        break missingId;
      }

      TextView footerView = (TextView) ViewBindings.findChildViewById(rootView, ItemIds.footerView);

      if (footerView == null) {
        id = ItemIds.footerView;
        break missingId;
      }

      // The root is passed both as rootView and, through secondRow, as a field, so getRoot and
      // secondRow return the same object.
      return new ItemFormBinding((LinearLayout) rootView, detailView, subtitleView, titleView, valueView, checkBox, firstRow, secondRow, inputText, inputLayout, footerView);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
