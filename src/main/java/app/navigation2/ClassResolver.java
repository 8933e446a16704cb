/*
 * Declares a single lookup from a given class to an activity class.
 */
package app.navigation2;

public interface ClassResolver {
    Class resolveActivityClass(Class cls);
}
