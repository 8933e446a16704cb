/*
 * Decides by name and parameter shape whether a member is a function that overrides a
 * java.lang.Object method; equals is matched through its first argument's type, whose companion
 * class must have that fully qualified name.
 */
package app.override

private fun hasObjectParameter(functionLike: FunctionLike): Boolean {
    // With no arguments, firstOrNull gives null and the elvis returns false.
    val firstParameter = functionLike.valueArguments.firstOrNull() as VariableDescriptor? ?: return false
    val type = firstParameter.type
    if (type !is AnonymousClassDescriptor) return false
    val companionClass = type.companionClass
    if (companionClass !is ClassLikeDescriptor) return false
    // A null fqName never equals the string, so it yields false.
    return companionClass.fqName?.asString() == "java.lang.Object"
}

// Matches toString(), hashCode() and equals(java.lang.Object)
private fun isObjectMethod(functionLike: FunctionLike): Boolean = when (functionLike.name.asString()) {
    "toString", "hashCode" -> functionLike.valueArguments.isEmpty()
    "equals" -> hasObjectParameter(functionLike)
    else -> false
}

val MemberOwner.isOverridingObjectMethod: Boolean
    get() = container.isFun && this is FunctionLike && isObjectMethod(this)
