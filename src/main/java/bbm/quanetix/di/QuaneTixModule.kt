/*
 * Binds the screen's contract interfaces and both channel use-case interfaces to concrete classes.
 * The presenter therefore receives the activity as its view, plus one use case that fetches
 * channels and one that saves them.
 */
package bbm.quanetix.di

import bbm.quanetix.QuaneTixContract
import bbm.quanetix.presenter.QuaneTixPresenterImpl
import bbm.quanetix.view.QuaneTixActivity
import com.velnerix.bbm.app.domain.usecase.marketing.PelvaZaUseCase as ChannelsPresenter
import com.velnerix.bbm.app.domain.usecase.marketing.PelvaZaFetcher as ChannelsPresenterImpl
import com.velnerix.bbm.app.domain.usecase.marketing.PelvaZaSave as ChannelsSubmitter
import com.velnerix.bbm.app.domain.usecase.marketing.SavePelvaZaUseCase as ChannelsSubmitterImpl
import dagger.Module
import dagger.Provides

@Module
class QuaneTixModule {
    /**
     * The activity itself serves as the view, so the graph has to be able to supply the
     * QuaneTixActivity instance.
     */
    @Provides
    fun provideView(activity: QuaneTixActivity): QuaneTixContract.QuaneTixView = activity

    @Provides
    fun providePresenter(presenter: QuaneTixPresenterImpl): QuaneTixContract.QuaneTixPresenter = presenter

    /**
     * Despite its alias, ChannelsPresenter here is the fetching use case, bound to PelvaZaFetcher.
     * It is not the screen's presenter. ChannelsSubmitter is the saving one.
     */
    @Provides
    fun provideConsentedChannelsUseCase(useCase: ChannelsPresenterImpl): ChannelsPresenter = useCase

    @Provides
    fun provideUpdateChannelsUseCase(useCase: ChannelsSubmitterImpl): ChannelsSubmitter = useCase
}
