package app.decoration

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Carries the inflated row view a ListItem binds.
 */
internal class ItemViewHolder(view: View) : RecyclerView.ViewHolder(view)
