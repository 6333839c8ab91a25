package kotlin.a

import java.util.Collections

/**
 * Returns i.a for any T; the element type is not checked at runtime.
 */
public fun <T> emptyList(): List<T> = i.a

/**
 * Returns an immutable list containing only the specified object [element].
 */
public fun <T> listOf(element: T): List<T> = Collections.singletonList(element)
