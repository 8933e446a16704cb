/*
 * Adapts the shared checkout activity to the discount step by supplying its own toolbar title and
 * a checkout URL ending in "discount", and returns the inherited presenter field. Every lifecycle
 * callback first passes this activity to the matching method of com.b.a.c.a_2 and only then calls
 * the superclass, so that call always runs before the base behaviour for that callback.
 */
package bbm.checkout.web.applydiscount.view;

import android.os.Bundle;

import bbm.checkout.R;
import bbm.checkout.web.view.BaseCheckoutActivity;

import com.velnerix.bbm.app.base.injection.BaseContract;

public class ApplyDiscountActivity extends BaseCheckoutActivity {

    @Override
    protected int getToolbarTitleRes() {
        return R.string.basket_discount_title;
    }

    @Override
    public BaseContract.Presenter createPresenter() {
        return presenter;
    }

    @Override
    protected String getCheckoutUrl() {
        // The literal is appended with no separator, so a base URL of "a/" yields "a/discount"
        // while a base of "a" yields "adiscount".
        return super.getCheckoutUrl()+"discount";
    }

    @Override
    protected void onRestart() {
        com.b.a.c.a_2.d(this);
        super.onRestart();
    }

    @Override
    protected void onStart() {
        com.b.a.c.a_2.c(this);
        super.onStart();
    }

    @Override
    protected void onStop() {
        com.b.a.c.a_2.h(this);
        super.onStop();
    }

    @Override
    protected void onPostResume() {
        com.b.a.c.a_2.f(this);
        super.onPostResume();
    }

    @Override
    protected void onDestroy() {
        com.b.a.c.a_2.i(this);
        super.onDestroy();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        com.b.a.c.a_2.a(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        com.b.a.c.a_2.b(this);
        super.onPostCreate(savedInstanceState);
    }

    @Override
    protected void onResume() {
        com.b.a.c.a_2.e(this);
        super.onResume();
    }

    @Override
    protected void onPause() {
        com.b.a.c.a_2.g(this);
        super.onPause();
    }

}
