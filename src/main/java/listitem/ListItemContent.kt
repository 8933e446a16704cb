package listitem

/**
 * Marks a basket list row whose content is a fixed text (the seller header, the saved-for-later
 * header, the payment footer). Only named as a supertype; nothing reads it through this type.
 */
interface ListItemContent
