/*
 * Adapter over two lists: categories, which submitCategories copies into a list the adapter owns,
 * and subCategories, which is fixed at construction. Without the header flag, every row is a
 * category of type 1. With it, row 0 is the all-categories header (type 0), then the categories
 * (type 1), then a customer support header (type 2), then the subcategories (type 3). For example,
 * 3 categories and 2 subcategories give positions 0, 1–3, 4 and 5–6, for a count of 7.
 */
package com.velnerix.bbm.categories.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.velnerix.bbm.app.domain.model.categories.Category;
import com.velnerix.bbm.categories.R;

import java.util.ArrayList;
import java.util.List;

/**
 * View adapter for flat list
 */
public class CategoryListAdapter extends BaseCategoriesAdapter {

    /**
     * Replaced as a whole on each submitCategories call.
     */
    final private List<Category> categories = new ArrayList<>();
    final private CategoryClickListenerProvider clickListenerProvider;
    /**
     * The constructor keeps the caller's reference, and rows are read from it when they are bound.
     */
    final private List<Category> subCategories;

    /**
     * Starts false and categories starts empty, so the count is 0 until the first submit.
     */
    private boolean showAllCategoriesHeader;

    CategoryListAdapter(
            final CategoryClickListenerProvider clickListenerProvider,
            final List<Category> subCategories
    ) {
        this.clickListenerProvider = clickListenerProvider;
        this.subCategories = subCategories;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Context context = parent.getContext();

        // Types 0 and 2 share the header layout, and 1 and 3 share the category holder. Only the
        // binding tells them apart.
        switch (viewType) {
            case 0:
            case 2:
                View view = LayoutInflater
                        .from(context)
                        .inflate(R.layout.category_list_header, parent, false);
                return new CategoryListHeaderViewHolder(view);
            case 1:
                return CategoryViewHolder.Factory
                        .create(parent, clickListenerProvider);
            case 3:
                return CategoryViewHolder.Factory
                        .create(parent, clickListenerProvider);
            default:
                throw new IllegalStateException("viewType out of range");
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        int viewType = getItemViewType(position);
        switch (viewType) {
            case 0:
                CategoryListHeaderViewHolder listHeaderViewHolder =
                        (CategoryListHeaderViewHolder) holder;
                listHeaderViewHolder.setText(R.string.categories_all_categories_title);
                break;
            case 1:
                CategoryViewHolder categoryViewHolder =
                        (CategoryViewHolder) holder;
                // Skips the header row when it is shown, so position 1 maps to index 0.
                int categoryPosition = position - (showAllCategoriesHeader ? 1 : 0);
                categoryViewHolder.bind(categories.get(categoryPosition));
                break;
            case 2:
                CategoryListHeaderViewHolder customerSupportHeaderVh =
                        (CategoryListHeaderViewHolder) holder;
                customerSupportHeaderVh.setText(R.string.customer_support);
                break;
            case 3:
                CategoryViewHolder subCategoryVh =
                        (CategoryViewHolder) holder;
                // Subtracts the categories and the two headers: with 3 categories, position 5 maps
                // to subcategory 0.
                int subCategoryPosition = position - categories.size() - 2;
                subCategoryVh.bind(subCategories.get(subCategoryPosition));
                break;
            default:
                throw new IllegalStateException("viewType out of range");
        }
    }

    @Override
    public void submitCategories(List<Category> categories, boolean showAllCategoriesHeader) {
        this.showAllCategoriesHeader = showAllCategoriesHeader;
        // Copies into the owned list instead of keeping the caller's list. notifyDataSetChanged
        // then redraws every row.
        this.categories.clear();
        this.categories.addAll(categories);
        this.notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        // In flat mode every position is type 1, with no range check.
        if (!showAllCategoriesHeader) {
            return 1;
        }

        if (position == 0) {
            return 0;
        } else if (position > 0 && position <= categories.size()) {
            return 1;
        } else if (position == categories.size() + 1) {
            return 2;
        } else if (position > categories.size() + 1 &&
                position <= categories.size() + 1 + subCategories.size()) {
            return 3;
        } else {
            // Reached only for a position at or past getItemCount().
            throw new IllegalStateException("viewType out of range");
        }
    }

    @Override
    public int getItemCount() {
        // The two headers and the subcategories count only in header mode, so flat mode shows the
        // categories alone.
        return categories.size() + (showAllCategoriesHeader ? subCategories.size() + 2 : 0);
    }
}
