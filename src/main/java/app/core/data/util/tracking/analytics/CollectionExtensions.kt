/*
 * Appends any Iterable to an ArrayList. A Collection goes in with one bulk addAll; anything else
 * is added one item at a time, in iteration order.
 */
package app.core.data.util.tracking.analytics

open class CollectionExtensions : ListSorter() {

    companion object {
        @JvmStatic
        fun <T> Iterable<T>.addAllTo(list: ArrayList<T>) {
            if (this is Collection) {
                list.addAll(this)
                return
            }
            for (item in this) {
                list.add(item)
            }
        }
    }
}
