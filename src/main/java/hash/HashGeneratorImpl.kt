package hash

/**
 * The app's [HashGenerator]; like the interface, it has no members yet.
 */
object HashGeneratorImpl : HashGenerator
