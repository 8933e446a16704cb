package validation

import app.field.types.ErrorMessage

abstract class Validator {
    /**
     * Null means the chain ends here and validateNext reports a pass.
     */
    private var nextValidator: Validator? = null

    // Chain-pattern
    fun setNext(next: Validator): Validator {
        this.nextValidator = next
        // Returns this, not next; a second setNext call replaces the earlier next.
        return this
    }

    // Validation for the current object
    abstract fun validate(value: String): ErrorMessage?

    // Check validation for the next object
    protected fun validateNext(value: String): ErrorMessage? = nextValidator?.validate(value)
}
