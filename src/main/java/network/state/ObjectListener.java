/*
 * Single-method callback that receives one untyped object.
 */
package network.state;

public interface ObjectListener {
	void accept(Object object);
}
