/*
 * Binds the privacy policy screen's interfaces to concrete types for Dagger. The activity serves
 * as both the view and the toolbar callback, PrivacyPolicyPresenter fills the presenter role, and
 * WcmsContentLoader is supplied wherever a ContentLoader is needed.
 */
package bbm.privacypolicy.di

import bbm.browse.view.MainToolbarSetter
import bbm.privacypolicy.PrivacyPolicyContract
import bbm.privacypolicy.di2.PrivacyPolicyPresenter
import bbm.privacypolicy.view.PrivacyPolicyActivity
import com.velnerix.bbm.app.domain.cart.ContentLoader
import com.velnerix.bbm.app.domain.cart.WcmsContentLoader
import dagger.Module
import dagger.Provides

@Module
class PrivacyPolicyModule2 {

    @Provides
    fun provideView(view: PrivacyPolicyActivity): PrivacyPolicyContract.View2 {
        return view
    }

    @Provides
    fun providePresenter(presenter: PrivacyPolicyPresenter) : PrivacyPolicyContract.Presenter {
        return presenter
    }

    @Provides
    fun provideGetPrivacyNoticeUseCase(useCase: WcmsContentLoader): ContentLoader {
        return useCase
    }

    @Provides
    fun provideBrowseView(activity: PrivacyPolicyActivity): MainToolbarSetter.Callback = activity
}
