package base

/**
 * Common supertype of the app's use cases (e.g. AnalyticsConsentUseCase); it holds no state.
 */
abstract class BaseUseCase
