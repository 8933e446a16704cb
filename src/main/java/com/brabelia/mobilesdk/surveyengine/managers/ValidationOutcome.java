/*
 * Holds a required flag and a message, both final and set only by the constructor.
 */
package com.brabelia.mobilesdk.surveyengine.managers;

public final class ValidationOutcome {
    public final boolean required;
    public final String message;

    public ValidationOutcome(boolean required, String message) {
        this.required = required;
        this.message = message;
    }
}
