package storecontract

/** The "my store" tab's view (StoreTabFragment). */
interface StoreView
