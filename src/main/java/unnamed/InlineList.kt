package unnamed

/**
 * It is either
 * * `InlineList<E>` containing a single instance of type [E], or
 * * a native [ArrayList] for multiple elements, or
 * * `null`, for an empty list.
 */
@JvmInline
internal value class InlineList<E>(private val holder: Any? = null) {

    @Suppress("UNCHECKED_CAST")
    fun c(element: E): InlineList<E> = when {
        holder == null -> InlineList(element)
        holder is ArrayList<*> -> InlineList((holder as ArrayList<Any?>).also { it.add(element) })
        else -> InlineList(ArrayList<E>(4).also { it.add(holder as E); it.add(element) })
    }
}
