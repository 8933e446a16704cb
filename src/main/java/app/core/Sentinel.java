/*
 * Declares Sentinel and its nested Empty, whose private constructor leaves INSTANCE as the only
 * instance created.
 */
package app.core;

public interface Sentinel {
    // Stateless singleton implementation.
    final class Empty implements Sentinel {
        public static final Sentinel.Empty INSTANCE = new Sentinel.Empty();

        private Empty() {}
    }

}
