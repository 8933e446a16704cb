package com.brabelia.mobilesdk.surveyengine.managers;

import java.util.LinkedHashMap;

public final class ItemManager extends EngineContextHolder {
    /**
     * Linked map, so iteration follows the order in which entries were added.
     */
    public final LinkedHashMap entries = new LinkedHashMap<>();
}
