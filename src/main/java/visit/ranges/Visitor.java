/*
 * Callback that receives Span objects; it is the type that Span.accept takes.
 */
package visit.ranges;


public interface Visitor {
    void visit(Span span);
}
