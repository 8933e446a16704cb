/*
 * Two callbacks, one for a tab pager becoming ready and one for its reset.
 */
package com.velnerix.bbm.app.navigation;

public interface TabPagerListener {
    void onPagerReady();
    void onPagerReset();
}
