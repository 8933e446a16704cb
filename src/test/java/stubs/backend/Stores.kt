package stubs.backend

/** The backend replacement's store with this id, for a test that gives it its own data (the state's accessor is package-private). */
fun BackendState.storeById(id: String): BackendState.Store = store(id)
