/*
 * Binding that looks up the required TextView when it is constructed and assigns it to the
 * target's field. unbind clears both references and throws if called a second time, because the
 * target reference is already null after the first call.
 */
package com.velnerix.bbm.app.view;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velnerix.bbm.R;

public class BulletTextView_ViewBinding implements Unbinder {
    private BulletTextView target;

    public BulletTextView_ViewBinding(BulletTextView target, View source) {
        this.target = target;

        target.bulletTextView = Utils.findRequiredViewAsType(source, R.id.view_bullet_text_view, "field 'bulletTextView'", TextView.class);
    }

    @Override
    public void unbind() {
        BulletTextView target = this.target;
        if(target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            target.bulletTextView = null;
        }
    }
}
