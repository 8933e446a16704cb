/*
 * Wires the club card typing screen for Dagger: the activity serves as the view,
 * ClubCardTypingPresenter as the presenter, and ClubCardClearer answers any request for
 * ClubCardUpdateUseCase. Each provider only narrows a concrete type to its interface.
 */
package bbm.barcode.clubcard.type.di

import bbm.barcode.clubcard.type.ClubCardTypingContract
import bbm.barcode.clubcard.type.factory.ClubCardTypingPresenter
import bbm.barcode.clubcard.type.view.ClubCardTypingActivity
import com.velnerix.bbm.app.domain.clubcard.ClubCardClearer
import com.velnerix.bbm.app.domain.clubcard.ClubCardUpdateUseCase
import dagger.Module
import dagger.Provides

@Module
class ClubCardTypingModule {

    @Provides
    fun provideView(activity: ClubCardTypingActivity) : ClubCardTypingContract.View = activity

    @Provides
    fun providePresenter(presenter: ClubCardTypingPresenter) : ClubCardTypingContract.Presenter = presenter

    @Provides
    fun provideUseCase(useCase: ClubCardClearer): ClubCardUpdateUseCase = useCase

}
