package com.velnerix.bbm.categories.view;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public abstract class CategoryAdapter extends RecyclerView.h_2 {
    /**
     * Takes the whole list and the isRefined flag together in one call.
     */
    public abstract void setItems(List categoryList, boolean isRefined);
}
