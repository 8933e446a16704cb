package com.velnerix.bbm.navigation;

import com.velnerix.bbm.app.domain.model.categories.Category;

import java.util.Set;

public interface CategoryNavigator {
    void navigateTo(String path, boolean isTabUrl);

    /**
     * categoryIds is a raw Set, so its element type is unchecked at compile time.
     */
    void navigateToCategory(Category category, Set categoryIds, String filterId);
}
