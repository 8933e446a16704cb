/*
 * Collects factory functions that return kotlinx.serialization KSerializer instances for
 * primitives, primitive and unsigned arrays, collections, tuples, Unit and nullable types.
 * Functions with no parameters return a value held on an object, so repeated calls give the same
 * instance. The generic functions instead construct a new serializer around the element, key or
 * value serializers they are given. Most results are star-projected, so callers must cast them
 * before using them for a specific type.
 */
package serializers

import utils.HttpModule
import utils.PairCompanion
import utils.TripleCompanion
import utils.BaseView

import kotlin.Unit
import kotlin.jvm.internal.e_2
import kotlin.jvm.internal.g_2
import kotlin.jvm.internal.k_2
import kotlin.jvm.internal.l_2
import kotlin.jvm.internal.n0_2
import kotlin.jvm.internal.p0_2
import kotlin.jvm.internal.u_2
import kotlin.reflect.KClass

import kotlinx.serialization.KSerializer
import kotlinx.serialization.internal.b0_2
import kotlinx.serialization.internal.c0_2
import kotlinx.serialization.internal.c1_2
import kotlinx.serialization.internal.d0_2
import kotlinx.serialization.internal.d1_2
import kotlinx.serialization.internal.d2_2
import kotlinx.serialization.internal.e1_2
import kotlinx.serialization.internal.e2_2
import kotlinx.serialization.internal.f2_2
import kotlinx.serialization.internal.f_2
import kotlinx.serialization.internal.h2_2
import kotlinx.serialization.internal.h_2
import kotlinx.serialization.internal.i0_2
import kotlinx.serialization.internal.i1_2
import kotlinx.serialization.internal.i_2
import kotlinx.serialization.internal.j0_2
import kotlinx.serialization.internal.k1_2
import kotlinx.serialization.internal.k2_2
import kotlinx.serialization.internal.l2_2
import kotlinx.serialization.internal.n2_2
import kotlinx.serialization.internal.o2_2
import kotlinx.serialization.internal.q2_2
import kotlinx.serialization.internal.q_2
import kotlinx.serialization.internal.r2_2
import kotlinx.serialization.internal.r_2
import kotlinx.serialization.internal.s0_2
import kotlinx.serialization.internal.t0_2
import kotlinx.serialization.internal.t2_2
import kotlinx.serialization.internal.u2_2
import kotlinx.serialization.internal.v2_2
import kotlinx.serialization.internal.x0_2
import kotlinx.serialization.internal.y1_2

/**
 * The receiver only enables call syntax on its type, and nothing is read from it; the same holds
 * for every receiver-style factory here.
 */
public fun e_2.serializerOfByteArray(): KSerializer<*> {
  return kotlinx.serialization.internal.l_2.a
}

public fun g_2.serializerOfFloatArray(): KSerializer<*> {
  return r_2.a
}

public fun k_2.serializerOfCharArray(): KSerializer<*> {
  return c0_2.a
}

public fun l_2.serializerOfDoubleArray(): KSerializer<*> {
  return j0_2.a
}

public fun kotlin.jvm.internal.r_2.serializerOfIntArray(): KSerializer<*> {
  return t0_2.a
}

public fun u_2.serializerOfLongArray(): KSerializer<*> {
  return d1_2.a
}

public fun n0_2.serializerOfShortArray(): KSerializer<*> {
  return e2_2.a
}

public fun p0_2.serializerOfUByteArray(): KSerializer<*> {
  return f2_2.a
}

public fun kotlin.time.a_2.a_3.serializerOfDuration(): KSerializer<*> {
  return d0_2.a
}

/**
 * kClass is not checked against T, so the caller must pass the class that matches the element
 * serializer; both are handed to the new array serializer.
 */
public fun <T : Any> objectArraySerializer(kClass: KClass<*>, elementSerializer: KSerializer<T>): KSerializer<Array<T>> {
  return y1_2(kClass, elementSerializer)
}

public fun booleanSerializer(): KSerializer<*> {
  return h_2.c
}

public fun byteSerializer(): KSerializer<*> {
  return kotlinx.serialization.internal.k_2.c
}

public fun charSerializer(): KSerializer<*> {
  return q_2.c
}

public fun doubleSerializer(): KSerializer<*> {
  return b0_2.c
}

public fun floatSerializer(): KSerializer<*> {
  return i0_2.c
}

public fun intSerializer(): KSerializer<*> {
  return s0_2.c
}

/**
 * Allocates a new serializer on each call, which delegates element handling to the given
 * serializer.
 */
public fun <T : Any> listSerializer(elementSerializer: KSerializer<T>): KSerializer<List<T>> {
  return f_2(elementSerializer)
}

public fun longSerializer(): KSerializer<*> {
  return c1_2.c
}

/**
 * The map, hash map and linked hash map variants differ only in the declared collection type and
 * the class they construct, and all three take the key serializer before the value serializer.
 */
public fun <K : Any, V : Any> mapSerializer(keySerializer: KSerializer<K>, valueSerializer: KSerializer<V>): KSerializer<Map<K, V>> {
  return e1_2(keySerializer, valueSerializer)
}

public fun <K : Any, V : Any> hashMapSerializer(keySerializer: KSerializer<K>, valueSerializer: KSerializer<V>): KSerializer<HashMap<K, V>> {
  return x0_2(keySerializer, valueSerializer)
}

public fun <K : Any, V : Any> linkedHashMapSerializer(keySerializer: KSerializer<K>, valueSerializer: KSerializer<V>): KSerializer<LinkedHashMap<K, V>> {
  return k1_2(keySerializer, valueSerializer)
}

public fun shortSerializer(): KSerializer<*> {
  return d2_2.c
}

/**
 * The type parameters tie aSerializer to Triple.first, bSerializer to second and cSerializer to
 * third.
 */
public fun <A : Any, B : Any, C : Any> tripleSerializer(
  aSerializer: KSerializer<A>,
  bSerializer: KSerializer<B>,
  cSerializer: KSerializer<C>,
): KSerializer<Triple<A, B, C>> {
  return h2_2(aSerializer, bSerializer, cSerializer)
}

public fun stringSerializer(): KSerializer<*> {
  return k2_2.c
}

public fun uByteSerializer(): KSerializer<*> {
  return n2_2.c
}

public fun uIntSerializer(): KSerializer<*> {
  return q2_2.c
}

public fun uLongSerializer(): KSerializer<*> {
  return t2_2.c
}

// Wraps the serializer only when its descriptor is not already nullable.
@Suppress("UNCHECKED_CAST")
public fun <T> KSerializer<T>.nullableSerializer(): KSerializer<T?> {
  // The cast is unchecked because generic types are erased. When the check passes, no wrapper is
  // allocated and the same instance is returned; otherwise each call creates a new i1_2 around it.
  return if (descriptor.b()) this as KSerializer<T?> else i1_2(this)
}

public fun PairCompanion.Companion.serializerOfPair(): KSerializer<*> {
  return l2_2.a
}

/**
 * Unlike tripleSerializer, which builds from three element serializers, this takes no arguments
 * and returns a held, star-projected instance.
 */
public fun TripleCompanion.Companion.serializerOfTriple(): KSerializer<*> {
  return o2_2.a
}

public fun HttpModule.Companion.serializerOfSetOf(): KSerializer<*> {
  return r2_2.a
}

public fun BaseView.Companion.serializerOfUShortArray(): KSerializer<*> {
  return u2_2.a
}

/**
 * Unlike the other held-instance factories, the result is typed as KSerializer<Unit>, so no cast
 * is needed; it reads field b instead of a or c.
 */
public fun Unit.unitSerializer(): KSerializer<Unit> {
  return v2_2.b
}

/**
 * The instance comes from i_2, a different class from the h_2 behind booleanSerializer, so the two
 * functions return different objects.
 */
public fun kotlin.jvm.internal.d_2.serializerOfBooleanArray(): KSerializer<*> {
  return i_2.a
}
