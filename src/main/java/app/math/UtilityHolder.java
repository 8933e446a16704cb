/*
 * Package-private class with only a public no-argument constructor and no state.
 */
package app.math;

class UtilityHolder {
    public UtilityHolder() {}
}
