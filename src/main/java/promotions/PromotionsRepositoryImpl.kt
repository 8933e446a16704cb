package promotions

import javax.inject.Inject

/** What AppModule4.providePromotionsRepository binds as the PromotionsRepository. */
class PromotionsRepositoryImpl @Inject constructor() : PromotionsRepository
