package app.chart

/** One point of a [LineSet]. */
data class Point(val x: Float, val y: Float)
