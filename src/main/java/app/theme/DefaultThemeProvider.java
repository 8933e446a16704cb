/*
 * Returns one fixed style resource id as the app's ThemeProvider theme.
 */
package app.theme;

import theme.ThemeProvider;

import com.grapplemobile.bqclub.R;

public final class DefaultThemeProvider implements ThemeProvider {
  @Override
  public int getThemeResId() {
    return R.style.BBM_Theme_BQUK;
  }
}
