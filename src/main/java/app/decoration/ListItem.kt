/*
 * Both members are abstract, so each row type supplies its own layout id and its own binding.
 */
package app.decoration

/**
 * One row of an ItemListAdapter: its view type is the layout resource of its row, and it fills
 * the row a holder of that layout carries.
 */
internal interface ListItem {
    val viewType: Int

    fun bind(holder: ItemViewHolder)
}
