/*
 * Returns firstEntry when selector is true and secondEntry otherwise. select only forwards to a
 * private helper, and null entries pass through unchanged.
 */
package bbm.analytics.marketing;

public abstract class StringSelector {
  public static final String select(boolean selector, String firstEntry, String secondEntry) {
    return selectOrDefault(selector, firstEntry, secondEntry);
  }

  private static final String selectOrDefault(boolean selector, String firstEntry, String secondEntry) {
    return selector ? firstEntry : secondEntry;
  }
}
