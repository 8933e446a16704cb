/*
 * Collector contract to add every element of an iterable and to reset.
 */
package network.state;

public interface ResettableCollector {
	void addAll(Iterable iterable);
	void reset();
}
