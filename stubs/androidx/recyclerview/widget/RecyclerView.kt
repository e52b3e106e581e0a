// Stand-in for androidx.recyclerview's RecyclerView: creates and binds one holder per adapter
// position, follows the adapter's change notifications, stacks the rows in one vertical column (as
// a vertical LinearLayoutManager would) with the space its item decorations reserve, and lets the
// decorations draw under the rows.
package androidx.recyclerview.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Rect
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup

/**
 * This works without a LayoutManager, while androidx's RecyclerView lays out no rows until one is
 * set and recycles holders instead of keeping one per position.
 */
open class RecyclerView(context: Context, attrs: AttributeSet?) : ViewGroup(context, attrs) {

    private val holders = ArrayList<ViewHolder>()
    private val decorations = ArrayList<ItemDecoration>()
    private val state = State()

    private val observer = object : AdapterDataObserver() {
        override fun onChanged() {
            holders.forEach { it.position = NO_POSITION }
            holders.clear()
            removeAllViews()
            onItemRangeInserted(0, adapter?.getItemCount() ?: 0)
        }

        override fun onItemRangeChanged(positionStart: Int, itemCount: Int) {
            for (position in positionStart until positionStart + itemCount) {
                // Rebinds as soon as it is notified, while androidx waits for its next layout
                // pass.
                boundAdapter().onBindViewHolder(holders[position], position)
            }
            relayout()
        }

        override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
            for (position in positionStart until positionStart + itemCount) {
                val adapter = boundAdapter()
                val holder = adapter.onCreateViewHolder(this@RecyclerView, adapter.getItemViewType(position))
                holders.add(position, holder)
                addView(holder.itemView, position)
                adapter.onBindViewHolder(holder, position)
            }
            relayout()
        }

        override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) {
            repeat(itemCount) {
                val holder = holders.removeAt(positionStart)
                holder.position = NO_POSITION
                removeView(holder.itemView)
            }
            relayout()
        }
    }

    var adapter: Adapter<*>? = null
        set(value) {
            field?.unregisterAdapterDataObserver(observer)
            field = value
            value?.registerAdapterDataObserver(observer)
            observer.onChanged()
        }

    init {
        setWillNotDraw(false)
    }

    @Suppress("UNCHECKED_CAST")
    private fun boundAdapter() = adapter as Adapter<ViewHolder>

    private fun relayout() {
        holders.forEachIndexed { index, holder -> holder.position = index }
        requestLayout()
        invalidate()
    }

    fun addItemDecoration(decoration: ItemDecoration) {
        decorations.add(decoration)
        relayout()
    }

    /** The adapter position of a row, NO_POSITION for a view that is no longer a bound row. */
    fun getChildAdapterPosition(child: View): Int =
        holders.firstOrNull { it.itemView === child }?.position ?: NO_POSITION

    private fun offsets(child: View): Rect {
        val total = Rect()
        for (decoration in decorations) {
            val rect = Rect()
            decoration.getItemOffsets(rect, child, this, state)
            total.set(total.left + rect.left, total.top + rect.top, total.right + rect.right, total.bottom + rect.bottom)
        }
        return total
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        var width = 0
        var height = paddingTop + paddingBottom
        for (holder in holders) {
            val child = holder.itemView
            // measureChild leaves decoration offsets out of the width a row may take, while
            // androidx's measureChildWithMargins subtracts them.
            measureChild(child, widthMeasureSpec, heightMeasureSpec)
            val rect = offsets(child)
            width = maxOf(width, rect.left + child.measuredWidth + rect.right)
            height += rect.top + child.measuredHeight + rect.bottom
        }
        setMeasuredDimension(
            resolveSize(width + paddingLeft + paddingRight, widthMeasureSpec),
            resolveSize(height, heightMeasureSpec)
        )
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        var top = paddingTop
        for (holder in holders) {
            val child = holder.itemView
            val rect = offsets(child)
            top += rect.top
            val left = paddingLeft + rect.left
            child.layout(left, top, left + child.measuredWidth, top + child.measuredHeight)
            top += child.measuredHeight + rect.bottom
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        for (decoration in decorations) decoration.onDraw(canvas, this, state)
    }

    abstract class Adapter<VH : ViewHolder> {
        private val observers = ArrayList<AdapterDataObserver>()

        abstract fun getItemCount(): Int

        open fun getItemViewType(position: Int): Int = 0

        abstract fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH

        abstract fun onBindViewHolder(holder: VH, position: Int)

        fun registerAdapterDataObserver(observer: AdapterDataObserver) {
            observers.add(observer)
        }

        fun unregisterAdapterDataObserver(observer: AdapterDataObserver) {
            observers.remove(observer)
        }

        fun notifyDataSetChanged() = observers.forEach { it.onChanged() }

        fun notifyItemRangeChanged(positionStart: Int, itemCount: Int) =
            observers.forEach { it.onItemRangeChanged(positionStart, itemCount) }

        fun notifyItemRangeInserted(positionStart: Int, itemCount: Int) =
            observers.forEach { it.onItemRangeInserted(positionStart, itemCount) }

        fun notifyItemRangeRemoved(positionStart: Int, itemCount: Int) =
            observers.forEach { it.onItemRangeRemoved(positionStart, itemCount) }
    }

    abstract class AdapterDataObserver {
        open fun onChanged() {}

        open fun onItemRangeChanged(positionStart: Int, itemCount: Int) {}

        open fun onItemRangeInserted(positionStart: Int, itemCount: Int) {}

        open fun onItemRangeRemoved(positionStart: Int, itemCount: Int) {}
    }

    abstract class ViewHolder(@JvmField val itemView: View) {
        internal var position = NO_POSITION
    }

    abstract class ItemDecoration {
        /**
         * Unlike androidx, there is no onDrawOver, so decorations only ever draw under the rows.
         */
        open fun onDraw(c: Canvas, parent: RecyclerView, state: State) {}

        open fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: State) {
            outRect.set(0, 0, 0, 0)
        }
    }

    /**
     * Empty here; in androidx, State gives decorations the item count and layout progress.
     */
    class State

    companion object {
        const val NO_POSITION = -1
    }
}
