/*
 * Base fragment with an injected view-model factory and a command navigator that is created at
 * construction and bound to this fragment instance.
 */
package base

import androidx.lifecycle.ViewModelProvider
import com.velnerix.bbm.app.base.navigation.CommandNavigator
import com.velnerix.bbm.app.base.navigation.FragmentCommandNavigator
import dagger.android.support.DaggerFragment
import javax.inject.Inject

abstract class BaseFragment(contentLayoutId: Int = 0) : DaggerFragment(contentLayoutId) {

    @Inject lateinit var viewModelFactory: ViewModelProvider.Factory
    val navigator: CommandNavigator = FragmentCommandNavigator(this)
}
