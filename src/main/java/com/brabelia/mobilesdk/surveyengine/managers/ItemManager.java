package com.brabelia.mobilesdk.surveyengine.managers;

import java.util.LinkedHashMap;
import java.util.List;

public final class ItemManager extends EngineContextHolder {
    /**
     * Constraint violations of the current run by question id. Linked map, so iteration follows
     * the order in which entries were added.
     */
    public final LinkedHashMap<String, List<ConstraintViolation>> errors = new LinkedHashMap<>();
}
