/*
 * Row holder for a single-TextView header. It binds at construction, and setText resolves a string
 * resource id through the item view's resources.
 */
package com.velnerix.bbm.categories.view;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.velnerix.bbm.categories.R;

public class CategoryListHeaderViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.text)
    TextView text;

    public CategoryListHeaderViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    public void setText(int textHeaderResId) {
        text.setText(itemView.getResources().getString(textHeaderResId));
    }
}
