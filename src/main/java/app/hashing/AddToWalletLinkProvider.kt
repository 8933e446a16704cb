package app.hashing

/**
 * Gives the link that adds the club card to the wallet (AppHashProvider); its callers use no
 * members yet.
 */
interface AddToWalletLinkProvider
