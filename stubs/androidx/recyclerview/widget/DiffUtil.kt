// Stand-in for androidx.recyclerview's DiffUtil: calculateDiff compares an old and a new list
// through a Callback and gives the DiffResult that dispatches to an adapter the removals,
// insertions and changes turning the old list into the new one. It keeps the longest common run
// of same items; a moved item is removed and inserted.
package androidx.recyclerview.widget

object DiffUtil {

    @JvmStatic
    fun calculateDiff(callback: Callback): DiffResult {
        val oldSize = callback.getOldListSize()
        val newSize = callback.getNewListSize()
        // common[i][j]: the longest common run of the old items from i and the new items from j.
        val common = Array(oldSize + 1) { IntArray(newSize + 1) }
        for (i in oldSize - 1 downTo 0) for (j in newSize - 1 downTo 0) {
            common[i][j] = if (callback.areItemsTheSame(i, j)) common[i + 1][j + 1] + 1
            else maxOf(common[i + 1][j], common[i][j + 1])
        }
        // Each update is (kind, position) in the list as the updates before it left it.
        val updates = ArrayList<Pair<Int, Int>>()
        var i = 0
        var j = 0
        while (i < oldSize || j < newSize) {
            val position = j
            when {
                i < oldSize && j < newSize && callback.areItemsTheSame(i, j) -> {
                    if (!callback.areContentsTheSame(i, j)) updates.add(CHANGED to position)
                    i++
                    j++
                }
                j < newSize && (i == oldSize || common[i][j + 1] >= common[i + 1][j]) -> {
                    updates.add(INSERTED to position)
                    j++
                }
                else -> {
                    updates.add(REMOVED to position)
                    i++
                }
            }
        }
        return DiffResult(updates)
    }

    abstract class Callback {
        abstract fun getOldListSize(): Int

        abstract fun getNewListSize(): Int

        abstract fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean

        abstract fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean
    }

    class DiffResult internal constructor(private val updates: List<Pair<Int, Int>>) {
        /**
         * Each update is sent as its own one-item notification, while androidx batches
         * neighbouring updates into ranges and passes change payloads.
         */
        fun dispatchUpdatesTo(adapter: RecyclerView.Adapter<*>) {
            for ((kind, position) in updates) {
                when (kind) {
                    CHANGED -> adapter.notifyItemRangeChanged(position, 1)
                    INSERTED -> adapter.notifyItemRangeInserted(position, 1)
                    else -> adapter.notifyItemRangeRemoved(position, 1)
                }
            }
        }
    }

    private const val CHANGED = 0
    private const val INSERTED = 1
    private const val REMOVED = 2
}
