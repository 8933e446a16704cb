/*
 * Abstract RecyclerView adapter over Category items, whose subclasses replace their contents
 * through setItems with a flag for refined results.
 */
package com.velnerix.bbm.categories.view;

import androidx.recyclerview.widget.RecyclerView;

import com.velnerix.bbm.app.domain.model.categories.Category;

import java.util.List;

public abstract class CategoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public abstract void setItems(List<Category> categoryList, boolean isRefined);
}
