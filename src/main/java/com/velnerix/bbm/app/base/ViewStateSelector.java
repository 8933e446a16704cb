/*
 * Closed set of singleton view states, with a selector that maps a boolean onto them. The
 * interface's INSTANCE constant exposes the shared selector, whose select returns ThirdState for
 * true and FirstState for false. SecondState is never returned by select.
 */
package com.velnerix.bbm.app.base;

public interface ViewStateSelector {
  ViewStateSelector.SelectorImpl INSTANCE = ViewStateSelector.SelectorImpl.INSTANCE;

  public static final class FirstState implements ViewStateSelector {
    public static final ViewStateSelector.FirstState INSTANCE2 = new ViewStateSelector.FirstState();

    private FirstState() {
    }
  }

  public static final class SecondState implements ViewStateSelector {
    public static final ViewStateSelector.SecondState INSTANCE3 = new ViewStateSelector.SecondState();

    private SecondState() {
    }
  }

  public static final class ThirdState implements ViewStateSelector {
    public static final ViewStateSelector.ThirdState INSTANCE4 = new ViewStateSelector.ThirdState();

    private ThirdState() {
    }
  }

  public static final class SelectorImpl {
    static final ViewStateSelector.SelectorImpl INSTANCE = new ViewStateSelector.SelectorImpl();

    public final ViewStateSelector select(boolean flag) {
      // Both results are shared singletons, so callers can compare states by identity; for
      // example, select(true) == ThirdState.INSTANCE4 holds.
      return flag ? ViewStateSelector.ThirdState.INSTANCE4 : ViewStateSelector.FirstState.INSTANCE2;
    }

    private SelectorImpl() {
    }
  }
}
