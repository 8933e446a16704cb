/*
 * Check box that can tint its button from theme colors. The constructor applies a theme overlay
 * and reads an explicit tint and a use-theme-colors flag; attaching to a window applies theme
 * colors only if the flag is set and no tint exists. The theme tint list is built once and cached
 * in themeTintList.
 */
package app.ui.material;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.core.widget.CompoundButtonCompat;

import com.google.android.material.color.MaterialColors;
import com.google.android.material.internal.ThemeEnforcement;
import com.google.android.material.resources.MaterialResources;
import com.google.android.material.theme.overlay.MaterialThemeOverlay;
import res.Attr;
import res.Style;
import res.Styleable;

public class MaterialCheckBox extends AppCompatCheckBox {
  private static final int DEF_STYLE_RES = Style.checkBoxWidget;

  /**
   * Each row lines up by index with colors in getMaterialThemeColorsTintList; a negative attribute
   * means that state must be absent, and ColorStateList uses the first matching row.
   */
  private static final int[][] CHECKED_STATES =
          new int[][] {
                  new int[] {android.R.attr.state_enabled, android.R.attr.state_checked},
                  new int[] {android.R.attr.state_enabled, -android.R.attr.state_checked},
                  new int[] {-android.R.attr.state_enabled, android.R.attr.state_checked},
                  new int[] {-android.R.attr.state_enabled, -android.R.attr.state_checked}
          };

  private ColorStateList themeTintList;
  private boolean useMaterialThemeColors;

  public MaterialCheckBox(Context context, AttributeSet attrs) {
    this(context, attrs, Attr.checkboxStyle);
  }

  public MaterialCheckBox(
          Context context, AttributeSet attrs, int defStyleAttr) {
    // The overlay wrap sits inside the super call because that call must come first; getContext
    // then returns the wrapped context used to read attributes below.
    super(MaterialThemeOverlay.wrap(context, attrs, defStyleAttr, DEF_STYLE_RES), attrs, defStyleAttr);

    Context context2 = getContext();
    TypedArray attributes =
            ThemeEnforcement.obtainStyledAttributes(
                    context2, attrs, Styleable.checkBox, defStyleAttr, DEF_STYLE_RES);
    // Without this attribute the tint is not touched here, which lets onAttachedToWindow find it
    // null.
    if (attributes.hasValue(Styleable.checkBoxButtonTint)) {
      CompoundButtonCompat.setButtonTintList(this, MaterialResources.getColorStateList(context2, attributes, Styleable.checkBoxButtonTint));
    }
    useMaterialThemeColors = attributes.getBoolean(Styleable.checkBoxUseMaterialThemeColors, false);
    attributes.recycle();
  }

  private ColorStateList getMaterialThemeColorsTintList() {
    if (themeTintList == null) {
      int[][] states = CHECKED_STATES;
      int[] colors = new int[states.length];
      int colorControlActivated = MaterialColors.getColor(this, Attr.colorControlActivated);
      int colorOnSurface = MaterialColors.getColor(this, Attr.colorOnSurface);
      int colorSurface = MaterialColors.getColor(this, Attr.colorSurface);

      // layer blends the second color over colorSurface at the given alpha: checked-enabled is
      // fully activated, unchecked-enabled is onSurface at 0.54, and both disabled rows share
      // 0.38, so disabled looks the same checked or not.
      colors[0] = MaterialColors.layer(colorSurface, colorControlActivated, 1f);
      colors[1] = MaterialColors.layer(colorSurface, colorOnSurface, 0.54f);
      colors[2] = MaterialColors.layer(colorSurface, colorOnSurface, 0.38f);
      colors[3] = MaterialColors.layer(colorSurface, colorOnSurface, 0.38f);
      themeTintList = new ColorStateList(states, colors);
    }
    return themeTintList;
  }

  @Override
  protected void onAttachedToWindow() {
    super.onAttachedToWindow();
    // Once theme colors are applied the tint is non-null, so later attaches skip this; an explicit
    // tint from the attribute also wins.
    if (useMaterialThemeColors && CompoundButtonCompat.getButtonTintList(this) == null) {
      setUseMaterialThemeColors(true);
    }
  }

  /**
   * Use colors from the current theme so that the CheckBox uses a color scheme based on
   * {@link Attr#colorControlActivated} for the checked state, {@link Attr#colorSurface} as the
   * button color, and {@link Attr#colorOnSurface} for the unchecked state.
   *
   * @param useMaterialThemeColors If true, colors from the current theme are used. Otherwise, the
   *     default CheckBox colors are used.
   */
  public void setUseMaterialThemeColors(boolean useMaterialThemeColors) {
    this.useMaterialThemeColors = useMaterialThemeColors;

    if (useMaterialThemeColors) {
      CompoundButtonCompat.setButtonTintList(this, getMaterialThemeColorsTintList());
    } else {
      // Turning the flag off clears any button tint, including one from the checkBoxButtonTint
      // attribute.
      CompoundButtonCompat.setButtonTintList(this, null);
    }
  }
}
