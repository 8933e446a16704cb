/*
 * ButterKnife binding that looks up MaintenanceActivity's three annotated views in a source view,
 * assigns them to its fields, and sets them to null again on unbind.
 */
package bbm.browse.maintenance;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import bbm.browse.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class MaintenanceActivity_ViewBinding implements Unbinder {

    private MaintenanceActivity activity;

    public MaintenanceActivity_ViewBinding(MaintenanceActivity targetActivity, View sourceView) {
        this.activity = targetActivity;

        // findRequiredViewAsType throws when the id is missing or the view has another type; the
        // quoted field name goes into that message.
        targetActivity.errorTitle = Utils.findRequiredViewAsType(sourceView, R.id.base_error_title,
                "field 'errorTitle'", TextView.class);
        targetActivity.errorSubTitle = Utils.findRequiredViewAsType(sourceView, R.id.base_error_subtitle, "field 'errorSubTitle'",
                TextView.class);
        targetActivity.errorButton = Utils.findRequiredViewAsType(sourceView, R.id.base_error_button, "field 'errorButton'",
                Button.class);
    }

    @Override
    public void unbind() {
        MaintenanceActivity targetActivity = activity;
        // The first unbind sets activity to null, so a second unbind throws.
        if (targetActivity == null) throw new IllegalStateException("Bindings already cleared.");
        activity = null;

        targetActivity.errorTitle = null;
        targetActivity.errorSubTitle = null;
        targetActivity.errorButton = null;
    }
}
