/*
 * Steps through chars from first toward last by step, in either direction.
 */
package app.util.chars

import java.util.NoSuchElementException

class CharProgressionIterator(first: Char, last: Char, private val step: Int) : CharIterator() {
    /**
     * An empty range, such as a positive step with first after last, starts finished.
     */
    private var notFinished = if (step > 0) first <= last else first >= last
    private val last = last.toInt()
    /**
     * With an empty range, next is set to last so that nextChar throws.
     */
    private var next = if (notFinished) first.toInt() else this.last

    override fun hasNext(): Boolean = notFinished

    override fun nextChar(): Char {
        val value = next
        // Iteration ends on reaching last exactly: 'a' to 'e' with step 2 yields a, c, e.
        if (value == last) {
            if (!notFinished) throw NoSuchElementException()
            notFinished = false
        } else {
            next += step
        }
        return value.toChar()
    }
}
