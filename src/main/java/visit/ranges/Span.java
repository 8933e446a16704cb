/*
 * Integer range with fixed start and end that dispatches to a Visitor.
 */
package visit.ranges;


public abstract class Span {
    /**
     * Set once in the constructor; no ordering between start and end is enforced.
     */
    public final int start, end;

    public Span(int start, int end) {
        this.start = start;
        this.end = end;
    }

    public abstract void accept(Visitor visitor);
}
