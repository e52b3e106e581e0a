/*
 * A line series for a chart, holding its points, a color and whether its points are drawn; the
 * extent helpers give the smallest and largest coordinates, and equals, hashCode and toString all
 * cover the same three properties.
 */
package app.chart

import android.graphics.Color

class LineSet(
        val points: List<Point>,
        val color: Int = Color.BLACK,
        val arePointsDisplayed: Boolean = true
) {

    /**
     * An empty points list gives 0f here, and the other three extents do the same, so an empty
     * series reports zero bounds instead of throwing.
     */
    fun maxX(): Float {
        return (points.map {
            return@map it.x
        }.maxOrNull()) ?: 0f
    }

    fun maxY(): Float {
        return (points.map {
            return@map it.y
        }.maxOrNull()) ?: 0f
    }

    fun minX(): Float {
        return (points.map {
            return@map it.x
        }.minOrNull()) ?: 0f
    }

    fun minY(): Float {
        return (points.map {
            return@map it.y
        }.minOrNull()) ?: 0f
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LineSet) return false

        if (points != other.points) return false
        if (color != other.color) return false
        if (arePointsDisplayed != other.arePointsDisplayed) return false

        return true
    }

    override fun hashCode(): Int {
        var result = points.hashCode()
        // Folds the fields in declaration order with multiplier 31, over the same fields that
        // equals compares.
        result = 31 * result + color
        result = 31 * result + arePointsDisplayed.hashCode()
        return result
    }

    override fun toString(): String {
        return "LineSet(points=$points, color=$color, arePointsDisplayed=$arePointsDisplayed)"
    }

}
