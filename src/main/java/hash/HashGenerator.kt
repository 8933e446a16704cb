package hash

/**
 * Makes the hashes of the app's wallet links (held by app.hashing.AppHashProvider); its callers
 * use no members yet.
 */
interface HashGenerator
