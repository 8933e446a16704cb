package model

/**
 * The analytics values the web checkout hands over its JavaScript bridge, by key (page name,
 * event, product lists, ...).
 */
class BridgeValues : HashMap<String, Any?>()
