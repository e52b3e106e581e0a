/*
 * A list item drawn from item_history_row as a TextView. A click passes this row to onClick
 * through an ActionHolder.
 */
package history

import android.widget.TextView
import app.decoration.ItemViewHolder
import app.decoration.ListItem
import com.drarizo.scoreit.app.R
import holders.ActionHolder
import ui.clicks.ClickHandler

/**
 * One history row: its text, and what a click on it does with the row.
 */
internal class HistoryRow(val text: String, private val onClick: (Any?) -> Unit) : ListItem {

    /**
     * The layout id doubles as the view type, so all rows share one kind of holder.
     */
    override val viewType = R.layout.item_history_row

    override fun bind(holder: ItemViewHolder) {
        (holder.itemView as TextView).text = text
        // Each bind replaces the recycled view's listener, so a click reports the row bound at
        // that moment.
        holder.itemView.setOnClickListener(ClickHandler(ActionHolder(onClick, this), ROW_CLICK))
    }

    private companion object {
        /** No ClickHandler kind of its own: the default kind hands the row to onClick. */
        const val ROW_CLICK = -1
    }
}
