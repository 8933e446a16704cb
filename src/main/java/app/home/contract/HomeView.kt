package app.home.contract

import app.presenter.contract.ArticleScreen
import home.HomeViewState

/**
 * The home screen: a content page (ArticleScreen) with the quick actions and the store modal.
 */
interface HomeView : ArticleScreen {
    fun setSngVisible(enable: Boolean)
    fun setStoreInfoState(showStoreInfo: Boolean)
    fun renderState(homeViewState: HomeViewState)
}
