// Stand-in for the Tealium configuration extension the app calls as extensions.TealiumUtils
// (Tealium is not served by Maven Central): sets a boolean option on a TealiumConfig before the
// instance is created; the option lands in the config's options map under OPTION.
package extensions

import com.tealium.core.TealiumConfig

object TealiumUtils {
    const val OPTION = "config_flag"

    @JvmStatic
    fun setConfigFlag(config: TealiumConfig, enabled: Boolean) {
        config.l()[OPTION] = enabled
    }
}
