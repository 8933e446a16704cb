/*
 * Compound view that inflates a layout holding one TextView into this frame and exposes that
 * view's text. The constructor inflates and binds straight away, then seeds the text from the
 * bulletText XML attribute. The getter and setter then read and write that same TextView.
 */
package com.velnerix.bbm.app.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.velnerix.bbm.R;

public class BulletTextView extends FrameLayout {
    @BindView(R.id.view_bullet_text_view) TextView bulletTextView;

    public BulletTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(attrs);
    }

    public String getBulletText() {
        return bulletTextView.getText().toString();
    }

    public void setBulletText(String bulletText) {
        bulletTextView.setText(bulletText);
    }

    private void initView(AttributeSet attrs) {
        inflate(getContext(), R.layout.view_bullet_text_view, this);
        ButterKnife.bind(this);

        TypedArray ta = getContext().obtainStyledAttributes(attrs, R.styleable.BulletTextView);
        bulletTextView.setText(ta.getString(R.styleable.BulletTextView_bulletText));

        // Recycled only after the attribute value has been read, because a recycled TypedArray
        // must not be used again.
        ta.recycle();
    }
}
