/*
 * Holds a hash generator and account settings as an AddToWalletLinkProvider; its body is empty.
 */
package app.hashing

import app.config2.AccountSettings
import hash.HashGenerator

class AppHashProvider(private val hashGenerator: HashGenerator,
                      private val appConfig: AccountSettings) : AddToWalletLinkProvider {

}
