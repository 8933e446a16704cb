/*
 * The concrete checkout screen. It supplies the toolbar title, builds its launch intent with the
 * guest email and hands back presses to the presenter. It also returns the injected presenter as
 * the screen's presenter. Each lifecycle override makes its static call before calling the
 * superclass.
 */
package bbm.checkout.web.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import bbm.checkout.R;
import com.velnerix.bbm.app.base.injection.BaseContract;

public class CheckoutActivity extends BaseCheckoutActivity {

    @Override protected int getToolbarTitleRes() {
        return R.string.checkout_toolbar;
    }

    /**
     * Stores email under the key BaseCheckoutActivity reads in onCreate; passing null makes
     * showAmount send the anonymous context.
     */
    public static Intent createIntent(final Context context, final String email) {
        Intent intent = new Intent(context, CheckoutActivity.class);
        intent.putExtra("INTENT_EXTRA_GUEST_EMAIL", email);
        return intent;
    }

    /**
     * Does not call super, so the activity is not finished here. The toolbar home item also
     * arrives here through onOptionsItemSelected.
     */
    @Override public void onBackPressed() {
        presenter.goBack();
    }

    @Override public BaseContract.Presenter createPresenter() {
        return presenter;
    }

    @Override protected void onCreate(Bundle savedInstanceState) {
        // Runs before super.onCreate, so it comes before layout inflation and the WebView setup
        // done in the base class.
        com.b.a.c.a_2.a(this);
        super.onCreate(savedInstanceState);
    }

    @Override protected void onStart() {
        com.b.a.c.a_2.c(this);
        super.onStart();
    }

    @Override protected void onPause() {
        com.b.a.c.a_2.g(this);
        super.onPause();
    }

    @Override protected void onStop() {
        com.b.a.c.a_2.h(this);
        super.onStop();
    }

    @Override protected void onDestroy() {
        com.b.a.c.a_2.i(this);
        super.onDestroy();
    }

    @Override protected void onRestart() {
        com.b.a.c.a_2.d(this);
        super.onRestart();
    }

    @Override protected void onResume() {
        com.b.a.c.a_2.e(this);
        super.onResume();
    }

    @Override protected void onPostCreate(Bundle savedInstanceState) {
        com.b.a.c.a_2.b(this);
        super.onPostCreate(savedInstanceState);
    }

    @Override protected void onPostResume() {
        com.b.a.c.a_2.f(this);
        super.onPostResume();
    }

}
