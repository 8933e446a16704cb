package promotions

import app.async.cancel.BasePresenter
import app.dispatchers.SchedulerProvider
import com.velnerix.bbm.app.net.api.CustomerApiV2
import com.velnerix.bbm.product.details.promotions.model.Promotion
import com.velnerix.bbm.product.details.promotions.model.PromotionsMapper
import java.util.Date

/**
 * Asks the promotions API for the product's promotions and reports the first one running now
 * (started, not yet ended; a missing date leaves that end open) that has a message.
 */
class PromotionsUseCaseImpl(
    private val customerApi: CustomerApiV2,
    private val promotionsMapper: PromotionsMapper,
    private val schedulerProvider: SchedulerProvider
) : BasePresenter(), PromotionsUseCase {

    override fun getPromotions(ean: String, callback: PromotionsUseCase.Callback) {
        // Only the latest product's answer reaches its callback.
        subscription.unsubscribe()
        subscription = customerApi.getPromotionsByEan(ean)
            .flatMap { promotionsMapper.mapToPromotions(it) }
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.mainThread())
            .subscribe({ promotions ->
                val now = Date()
                val message = promotions.firstOrNull { isRunning(it, now) && !it.message.isNullOrEmpty() }?.message
                if (message != null) callback.onPromotionLoaded(message) else callback.onNoPromotions()
            }, { callback.onNoPromotions() })
    }

    private fun isRunning(promotion: Promotion, now: Date): Boolean =
        promotion.startDate?.after(now) != true && promotion.endDate?.before(now) != true
}
