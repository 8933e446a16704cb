package res

import com.velnerix.bbm.R

/**
 * The product page's safety and compliance document icons (SafetyComplianceView), one per
 * compliance type; KIT and FDS documents share ic_fds.
 */
object DrawableResources {
    val ic_coshh = R.drawable.ic_coshh
    val ic_dop = R.drawable.ic_dop
    val ic_energy = R.drawable.ic_energy
    val ic_fds = R.drawable.ic_fds
    val ic_fsc = R.drawable.ic_fsc
    val ic_forestry = R.drawable.ic_forestry
    val ic_ingredients = R.drawable.ic_ingredients
    val ic_manuals = R.drawable.ic_manuals
}
