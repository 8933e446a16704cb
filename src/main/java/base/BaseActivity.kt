/*
 * Base activity that receives an injected view-model factory and intent factory; subclasses can
 * install a fragment factory so the support fragment manager builds its fragments through it.
 */
package base

import androidx.lifecycle.ViewModelProvider
import app.di.factories2.ProvidingFragmentFactory
import app.navigation2.IntentFactory
import dagger.android.support.DaggerAppCompatActivity
import javax.inject.Inject

abstract class BaseActivity(contentLayoutId: Int = 0) : DaggerAppCompatActivity(contentLayoutId) {

    @Inject lateinit var viewModelFactory: ViewModelProvider.Factory
    @Inject lateinit var helper: IntentFactory

    fun installFragmentFactory(fragmentFactory: ProvidingFragmentFactory) {
        supportFragmentManager.fragmentFactory = fragmentFactory
    }
}
