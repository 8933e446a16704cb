/*
 * Supplies the activity as the view, plus the presenter, the discount use case and a month picker
 * built from the current date.
 */
package bbm.meltalor.di

import bbm.meltalor.view.BqukMeltaLorActivity
import app.promo.MeltaLorView
import com.velnerix.bbm.app.domain.usecase.basket.ApplyDiscountUseCase
import com.velnerix.bbm.meltalor.presenter.MeltaLorPresenter
import com.whiteelephant.monthpicker.a_2
import contract.MeltaLorPresenterContract
import dagger.Module
import dagger.Provides
import java.util.Calendar

@Module
class MeltaLorModule {
    private companion object {
        /**
         * Years added to the current year for the value passed to b.
         */
        const val YEAR_OFFSET = 40
    }

    @Provides
    fun provideView(activity: BqukMeltaLorActivity): MeltaLorView = activity

    @Provides
    fun providePresenter(meltaLorPresenter: MeltaLorPresenter): MeltaLorPresenterContract =
            meltaLorPresenter


    /**
     * A fresh Calendar is read on each call, so the picker starts at the current year and month
     * (zero-based); a receives year Y and b receives Y + 40.
     */
    @Provides
    fun provideMonthPicker(activity: BqukMeltaLorActivity): a_2.d_2 = with(Calendar.getInstance()) {
        a_2.d_2(activity, activity, get(Calendar.YEAR), get(Calendar.MONTH))
                .a(get(Calendar.YEAR))
                .b(get(Calendar.YEAR) + YEAR_OFFSET)
    }

    /**
     * Hands back the injected use case unchanged, exposing it through this module.
     */
    @Provides
    fun provideDiscountApply(discountApplyUseCase: ApplyDiscountUseCase): ApplyDiscountUseCase =
            discountApplyUseCase
}
