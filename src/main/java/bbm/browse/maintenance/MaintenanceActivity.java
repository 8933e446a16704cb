/*
 * Shows a maintenance screen with a title, a body and an optional button, and switches to the
 * browse screen once maintenance is over. The injected presenter decides what to show and answers
 * through the View2 methods. The MaintenanceReceiver is registered between onStart and onStop and
 * reports changes through onMaintenance and onReady, which are passed back to the presenter. A tap
 * on the button sends its URL to the presenter, which asks this activity to open it.
 */
package bbm.browse.maintenance;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import bbm.browse.R;
import bbm.browse.browse.view.BrowseActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.velnerix.bbm.app.broadcast.MaintenanceReceiver;
import com.velnerix.bbm.app.utils.IntentUtils;

import dagger.android.AndroidInjection;

public class MaintenanceActivity extends AppCompatActivity implements MaintenanceContract.View2, MaintenanceReceiver.Listener {
    @BindView(R.id.base_error_title)
    TextView errorTitle;
    @BindView(R.id.base_error_subtitle)
    TextView errorSubTitle;
    @BindView(R.id.base_error_button)
    Button errorButton;
    MaintenanceContract.Presenter presenter;
    /**
     * Takes this activity as its listener while it is started; set by injection in onCreate.
     */
    MaintenanceReceiver broadcastManager;

    public static Intent newIntent(Context context) {
        return new Intent(context, MaintenanceActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        com.b.a.c.a_2.a(this);
        // Must run before onStart uses presenter and broadcastManager, which only injection sets.
        AndroidInjection.inject(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_maintenance);
        // Runs after setContentView, so the three annotated views can be found in the inflated
        // layout.
        ButterKnife.bind(this);
        setSupportActionBar(findViewById(R.id.toolbar));
    }

    @Override
    protected void onStart() {
        com.b.a.c.a_2.c(this);
        super.onStart();
        // The presenter may switch to browse or show the message here, before the receiver is
        // registered on the next line.
        presenter.onStart();
        broadcastManager.register(this);
    }

    @Override
    protected void onStop() {
        com.b.a.c.a_2.h(this);
        // Pairs with the register call in onStart.
        broadcastManager.unregister(this);
        super.onStop();
    }

    @Override
    public void showError(String messageTitle, String messageBody) {
        errorTitle.setText(messageTitle);
        errorSubTitle.setText(messageBody);
    }

    @Override
    public void showRetryButton(String buttonText, String buttonUrl) {
        errorButton.setVisibility(View.VISIBLE);
        errorButton.setText(buttonText);
        // The listener captures this call's URL, so a later showRetryButton replaces both the
        // label and the URL that a tap sends.
        errorButton.setOnClickListener(view -> handleErrorClick(MaintenanceActivity.this, buttonUrl, view));
    }

    /**
     * The view is unused; the URL returns to this activity through the presenter's call to
     * showMessage.
     */
    private void retryWith(String buttonUrl, View view) {
        presenter.showMessage(buttonUrl);
    }

    @Override
    public void hideErrorButton() {
        errorButton.setVisibility(View.GONE);
    }

    @Override
    public void goToBrowse() {
        // finishAffinity finishes this activity and the same-affinity activities below it in the
        // task before BrowseActivity starts, so Back does not come back here.
        finishAffinity();
        startActivity(BrowseActivity.createIntent(this));
    }

    @Override
    public void showMessage(String message) {
        // The message here is a URL, and IntentUtils.openUrl opens it.
        IntentUtils.openUrl(this, message);
    }

    @Override
    public void onMaintenance() {
        presenter.load();
    }

    @Override
    public void onReady() {
        presenter.openBrowse();
    }

    private static void handleErrorClick(final MaintenanceActivity target, final String buttonUrl, View view) {
        com.b.a.c.a_2.a(view);
        try {
            // The finally block makes the closing call run even when retryWith throws.
            target.retryWith(buttonUrl, view);
        } finally {
            com.b.a.c.a_2.a();
        }
    }

    @Override
    protected void onDestroy() {
        com.b.a.c.a_2.i(this);
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        com.b.a.c.a_2.g(this);
        super.onPause();
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        com.b.a.c.a_2.b(this);
        super.onPostCreate(savedInstanceState);
    }

    @Override
    protected void onPostResume() {
        com.b.a.c.a_2.f(this);
        super.onPostResume();
    }

    @Override
    protected void onRestart() {
        com.b.a.c.a_2.d(this);
        super.onRestart();
    }

    @Override
    protected void onResume() {
        com.b.a.c.a_2.e(this);
        super.onResume();
    }
}
