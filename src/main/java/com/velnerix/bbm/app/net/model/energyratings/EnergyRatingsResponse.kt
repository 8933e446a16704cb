/*
 * Holds one energy rating's name, texts and two color values, with optional appended text.
 */
package com.velnerix.bbm.app.net.model.energyratings

data class EnergyRatingsResponse(var name: String, val text: String, val background: String,
                                 val color: String, val appendText : String?)
