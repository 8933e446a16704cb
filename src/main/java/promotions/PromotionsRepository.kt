package promotions

/** The promotions binding of AppModule4; nothing asks it for anything yet. */
interface PromotionsRepository
