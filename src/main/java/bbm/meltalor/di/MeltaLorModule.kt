package bbm.meltalor.di

import bbm.meltalor.view.BqukMeltaLorActivity
import com.velnerix.bbm.app.domain.basket.ApplyDiscountUseCase
import com.velnerix.bbm.app.domain.basket.discount.PromotionApplier
import com.velnerix.bbm.meltalor.presenter.BasketDiscountPresenter
import com.velnerix.bbm.meltalor.BasketDiscountContract.BasketDiscountPresenterContract
import com.velnerix.bbm.meltalor.BasketDiscountContract.BasketDiscountView
import com.whiteelephant.monthpicker.MonthPickerDialog
import dagger.Module
import dagger.Provides
import java.util.Calendar

@Module
class MeltaLorModule {
    private companion object {
        /**
         * Added to the current year in the month picker setup below.
         */
        const val YEAR_OFFSET = 40
    }

    /**
     * The activity itself is bound as the view interface.
     */
    @Provides
    fun provideView(activity: BqukMeltaLorActivity): BasketDiscountView = activity

    @Provides
    fun providePresenter(meltaLorPresenter: BasketDiscountPresenter): BasketDiscountPresenterContract =
            meltaLorPresenter


    /**
     * The activity is passed twice, as context and as the OnDateSetListener. Calendar.MONTH is
     * zero-based, so January is 0.
     */
    @Provides
    fun provideMonthPicker(activity: BqukMeltaLorActivity): MonthPickerDialog.Builder = with(Calendar.getInstance()) {
        MonthPickerDialog.Builder(activity, activity, get(Calendar.YEAR), get(Calendar.MONTH))
                .a(get(Calendar.YEAR))
                .b(get(Calendar.YEAR) + YEAR_OFFSET)
    }

    @Provides
    fun provideDiscountApply(discountApplyUseCase: PromotionApplier): ApplyDiscountUseCase =
            discountApplyUseCase
}
