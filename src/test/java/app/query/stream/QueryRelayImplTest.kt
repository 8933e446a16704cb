/*
 * Subscribes one list to each of QueryRelayImpl's two streams, then interleaves emits and checks
 * that each list holds only its own values in emit order.
 */
package app.query.stream

import org.junit.Assert.assertEquals
import org.junit.Test

class QueryRelayImplTest {

    @Test
    fun eachStreamCarriesOnlyItsOwnQueries() {
        val relay = QueryRelayImpl()
        val first = mutableListOf<Any?>()
        val second = mutableListOf<Any?>()
        relay.firstStream().subscribe { first.add(it) }
        relay.secondStream().subscribe { second.add(it) }

        relay.emitFirst("drill")
        relay.emitSecond("paint")
        relay.emitFirst("saw")

        assertEquals(listOf("drill", "saw"), first)
        assertEquals(listOf("paint"), second)
    }
}
