package com.solraren.android.common.android.instantiables;

/**
 * Instantiable access to build configuration values.
 */
public class BuildConfigInstantiable {

  /**
   * Always returns false; nothing here reads the actual build type.
   */
  public boolean isDebug() {
    return false;
  }
}
