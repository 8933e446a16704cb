/*
 * Navigation contract with two entry points: open a path, flagged when it is a tab URL, or open a
 * category with a set of facets and a filter id.
 */
package com.velnerix.bbm.navigation;

import com.velnerix.bbm.app.domain.model.Facet;
import com.velnerix.bbm.app.domain.model.categories.Category;

import java.util.Set;

public interface CategoryNavigator {
    void navigateTo(String path, boolean isTabUrl);

    void navigateToCategory(Category category, Set<Facet> categoryIds, String filterId);
}
