package history

import base.ViewState

/**
 * The rows the history list shows, one text per row.
 */
data class HistoryContent(val rows: List<String>) : ViewState
