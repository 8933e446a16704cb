/*
 * Dagger bindings for the club card typing screen: ClubCardPresenter is provided as MessageView
 * and ClubCardTypingActivity as ContentView, so dependents see only those interfaces.
 */
package app.typing

import activityview.ContentView
import activityview.MessageView
import bbm.barcode.clubcard.type.view.ClubCardTypingActivity
import app.clubcard2.ClubCardPresenter
import dagger.Module
import dagger.Provides

@Module
class TypingModule {

    @Provides
    fun providePresenter(presenter: ClubCardPresenter): MessageView {
        return presenter
    }

    @Provides
    fun provideActivity(activity: ClubCardTypingActivity): ContentView {
        return activity
    }
}
