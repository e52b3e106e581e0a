/*
 * Shows a list of ListItem values in a RecyclerView, letting each item choose its layout through
 * viewType and bind its own holder. submitItems swaps the whole list, then refreshes the view
 * either through a DiffResult or fully.
 */
package app.decoration

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil.DiffResult
import androidx.recyclerview.widget.RecyclerView.Adapter
import androidx.recyclerview.widget.RecyclerView.ViewHolder

internal class ItemListAdapter(
    initialItems: List<ListItem> = emptyList()
) : Adapter<ViewHolder>() {

    private var items = initialItems

    override fun getItemCount() = items.size

    override fun getItemViewType(position: Int) = items[position].viewType

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only ever returns ItemViewHolder.
        items[position].bind(holder as ItemViewHolder)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // viewType is inflated as a layout resource, so every item's viewType must be a layout id.
        val view = LayoutInflater.from(parent.context).inflate(viewType, parent, false)
        // Fails when no item uses this view type
        items.first { it.viewType == viewType }
        return ItemViewHolder(view)
    }

    fun submitItems(newItems: ArrayList<ListItem>, diffResult: DiffResult?) {
        // Set before dispatching so rebinds read newItems; a null diffResult forces a full refresh
        // instead.
        items = newItems
        if (diffResult != null) {
            diffResult.dispatchUpdatesTo(this)
        } else {
            notifyDataSetChanged()
        }
    }
}
