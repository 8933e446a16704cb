/*
 * Shows a text message passed in through the launch intent, inside a product card layout with a
 * toolbar that has an up arrow and a default title. Callers build the intent with newIntent, and
 * onCreate then inflates the layout, installs the toolbar and copies the message into the title
 * view.
 */
package bbm.fulfilmentmessage.view

import android.content.Context
import android.content.Intent
import android.os.Bundle
import bbm.fulfilmentmessage.R
import com.velnerix.bbm.app.base.activity.BaseActivity
import app.productcard.binding.ProductCardBinding
import app.di.injection.CheckoutActivitySubcomponent
import app.di.injection.FulfilmentMessageSubcomponent
import fulfilmentres.ProductCardIcons
import fulfilmentres.ProductCardIds
import javax.inject.Inject

class FulfilmentMessageActivity : BaseActivity(), FulfilmentMessageSubcomponent {

    @Inject
    lateinit var presenter: CheckoutActivitySubcomponent

    lateinit var binding: ProductCardBinding

    /**
     * Returns the field-injected instance; calling this before injection throws
     * UninitializedPropertyAccessException.
     */
    override fun createPresenter(): CheckoutActivitySubcomponent {
        return presenter
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ProductCardBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Must follow setContentView, because setupToolbar looks up the toolbar by id in the
        // inflated layout.
        setupToolbar()
        // A missing extra yields null, which leaves the title view empty.
        binding.titleView.text = intent.getStringExtra(INTENT_FULFILMENT_MESSAGE)
    }

    private fun setupToolbar() = setSupportActionBar(findViewById(ProductCardIds.toolbar)).also {
        supportActionBar?.apply {
            setHomeAsUpIndicator(ProductCardIcons.home_as_up_indicator)
            setDisplayHomeAsUpEnabled(true)
            setDisplayShowHomeEnabled(true)
            setTitle(R.string.defineDefault)
        }
    }

    companion object {
        private const val INTENT_FULFILMENT_MESSAGE = "INTENT_FULFILMENT_MESSAGE"

        /**
         * The extra key is private, so this is the only way to pass the message in.
         */
        fun newIntent(context: Context, message: String) =
                Intent(context, FulfilmentMessageActivity::class.java)
                        .putExtra(INTENT_FULFILMENT_MESSAGE, message)
    }
}
