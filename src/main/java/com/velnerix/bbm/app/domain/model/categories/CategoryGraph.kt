/*
 * Resolves categories by id from a flat list and builds the child list shown for any node,
 * starting from rootId.
 */
package com.velnerix.bbm.app.domain.model.categories

data class CategoryGraph(
    val rootId: String,
    val categories: List<Category>
) {

    /**
     * Built once, on first lookup; with duplicate ids the last one in the list wins.
     */
    private val categoriesMap by lazy { categories.associateBy(Category::id) }

    fun getCategoryById(categoryId: String?) = categoriesMap[categoryId]

    fun getSubcategoriesForRootCategory() = getSubcategoriesForCategoryWithId(rootId)

    fun getSubcategoriesForCategoryWithId(categoryId: String?): List<Category> {
        val category = getCategoryById(categoryId) ?: return emptyList()

        val subcategories = mutableListOf<Category>()

        // Ids with no matching category are skipped silently.
        category.subcategoryIds?.forEach {
            getCategoryById(it)?.let(subcategories::add)
        }

        if (category.isParentCategoryWithContent()) {
            // A parent with its own content gets a leaf copy of itself inserted first, so its page
            // is listed before the children.
            subcategories.add(0, createParentInstanceCopy(category))
        }
        return subcategories
    }

    fun createParentInstanceCopy(category: Category): Category =
        Category.createParentCopyForDisplayingContent(category)
}
