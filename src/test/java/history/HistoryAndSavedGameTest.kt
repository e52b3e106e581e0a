/*
 * Opens the history and saved game screens from a home whose shared game state holds one coinche
 * game, and checks what each screen shows. It also drives the list adapter directly. Items with a
 * diff result get fine-grained change events, and items without one refresh the whole list. The
 * spacing decoration gives every row but the first a one pixel bottom offset.
 */
package history

import android.app.Activity
import android.graphics.Rect
import android.view.View
import android.widget.TextView
import androidx.core.view.children
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.decoration.ItemListAdapter
import app.decoration.ListItem
import app.decoration.SpacingDecoration
import app.game.GameState
import com.drarizo.scoreit.app.R
import com.drarizo.scoreit.app.ui.history.HistoryActivity
import com.drarizo.scoreit.app.ui.saved.SavedGameActivity
import com.drarizo.scoreit.data.model.CoincheGame
import com.drarizo.scoreit.data.model.CoincheLap
import com.drarizo.scoreit.data.model.Player
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import prefsaware.PrefsAwareActivity

@RunWith(RobolectricTestRunner::class)
class HistoryAndSavedGameTest {

    private val lap = CoincheLap(bid = 120)
    /**
     * The game is set after the home is built, through the same GameState the Koin container gives
     * the screens. JUnit makes a new instance per test, so this runs again for each test.
     */
    private val home = Robolectric.buildActivity(PrefsAwareActivity::class.java).setup().get().also {
        GlobalContext.get().get<GameState>().setGame(CoincheGame(listOf(Player("Ann", 1), Player("Bob", 2)), listOf(lap)))
    }

    private fun <T : Activity> open(button: Int, screen: Class<T>): T {
        home.findViewById<View>(button)!!.performClick()
        return Robolectric.buildActivity(screen, shadowOf(home).nextStartedActivity).setup().get()
    }

    @Test
    fun historyActionListsTheGameAndARowClickShowsTheRow() {
        val history = open(R.id.history, HistoryActivity::class.java)
        val list = history.findViewById<RecyclerView>(R.id.list)!!
        // The list stays empty until the load button is pressed.
        assertEquals(0, list.childCount)
        history.findViewById<View>(R.id.load_history)!!.performClick()
        val rows = list.children.map { (it as TextView).text.toString() }.toList()
        // The rows are the game type, each player name, and each lap numbered from 1 with its own
        // text.
        assertEquals(listOf("COINCHE", "Ann", "Bob", "1. $lap"), rows)
        // Child 2 is Bob's row, and clicking it shows that row's text in a toast.
        list.getChildAt(2).performClick()
        assertEquals("Bob", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun savedGameShowsTypePlayersAndLaps() {
        val saved = open(R.id.saved_game, SavedGameActivity::class.java)
        val shown = listOf(R.id.saved_type, R.id.saved_players, R.id.saved_laps)
            .map { saved.findViewById<TextView>(it)!!.text.toString() }
        assertEquals(listOf("COINCHE", "Ann\nBob", "1. $lap"), shown)
    }

    @Test
    fun adapterDispatchesDiffsOrRefreshesAndSeparatorsSkipTheFirstRow() {
        val list = RecyclerView(home, null)
        val adapter = ItemListAdapter()
        val decoration = SpacingDecoration(home)
        list.adapter = adapter
        fun rows(vararg texts: String) = ArrayList<ListItem>(texts.map { HistoryRow(it) {} })
        adapter.submitItems(rows("a", "b"), null)
        // A view type that no current row uses, here a layout id, has no matching row and throws.
        assertThrows(NoSuchElementException::class.java) { adapter.onCreateViewHolder(list, R.layout.activity_history) }

        val events = ArrayList<String>()
        adapter.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onChanged() { events += "all" }
            override fun onItemRangeInserted(positionStart: Int, itemCount: Int) { events += "+$positionStart" }
            override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) { events += "-$positionStart" }
        })
        val (a, b) = list.children.toList()
        val old = listOf("a", "b")
        val new = listOf("b", "c")
        val diff = DiffUtil.calculateDiff(object : DiffUtil.Callback() {
            override fun getOldListSize() = 2
            override fun getNewListSize() = 2
            override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int) = old[oldItemPosition] == new[newItemPosition]
            // Contents always match, so the diff holds only a removal of "a" at 0 and an insertion
            // of "c" at 1.
            override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int) = true
        })
        adapter.submitItems(rows(*new.toTypedArray()), diff)
        assertEquals(listOf("-0", "+1"), events)
        // The view for "b" is reused and moves to the top instead of being rebuilt.
        assertSame(b, list.getChildAt(0))

        fun offsets(view: View) = Rect().apply { decoration.getItemOffsets(this, view, list, RecyclerView.State()) }
        assertEquals(Rect(), offsets(list.getChildAt(0)))
        assertEquals(Rect(0, 0, 0, 1), offsets(list.getChildAt(1)))
        // The removed row's view has no adapter position, -1, and still gets the separator, which
        // position 0 skips.
        assertEquals(-1, list.getChildAdapterPosition(a))
        assertEquals(Rect(0, 0, 0, 1), offsets(a))

        adapter.submitItems(rows("c"), null)
        // Without a diff result, the adapter reports one change for the whole list.
        assertEquals("all", events.last())
        assertEquals(1, list.childCount)
    }
}
