/*
 * Draws thin separators between RecyclerView rows. Every item except the one at adapter position 0
 * gets a gap below it, and onDraw paints a strip of the separator color into exactly that gap. The
 * two methods use the same position test and the same spacing, so the strip stays inside the
 * reserved space.
 */
package app.decoration

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.ItemDecoration
import com.drarizo.scoreit.R
import viewmodel.ViewModelSupport

internal class SpacingDecoration(context: Context) : ItemDecoration() {
    private val spacing = ViewModelSupport.dpToPx(context, 1)
    private val paint = Paint().apply {
        color = ViewModelSupport.resolve_color(context, R.attr.separator)
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // A child being removed can report NO_POSITION (-1), which is not 0, so it still gets the
        // gap.
        val position = parent.getChildAdapterPosition(view)
        if (position == 0) {
            outRect.setEmpty()
        } else {
            outRect.bottom = spacing
        }
    }

    override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        // The line fills the gap getItemOffsets reserves, so the child at adapter position 0 gets
        // none.
        parent.children.forEach { view ->
            if (parent.getChildAdapterPosition(view) != 0) {
                canvas.drawRect(
                    view.left.toFloat(), view.bottom.toFloat(),
                    view.right.toFloat(), (view.bottom + spacing).toFloat(),
                    paint
                )
            }
        }
    }
}
