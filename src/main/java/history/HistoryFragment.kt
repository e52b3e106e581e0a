/*
 * Shows a RecyclerView whose items are HistoryRow objects made from the view model's
 * HistoryContent rows. Each new HistoryContent replaces the whole list, and other states are
 * ignored. Every row carries a reference to showRow, which shows the clicked row's text as a short
 * toast.
 */
package history

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.recyclerview.widget.RecyclerView
import app.decoration.ItemListAdapter
import app.decoration.ListItem
import app.decoration.SpacingDecoration
import app.viewmodel2.ViewModelKoinFactory
import app.viewmodel2.ViewModelOwnerFactory
import com.drarizo.scoreit.app.R
import screens.Screen

/**
 * The history list: one row per text of the activity's HistoryViewModel state. A click on a row
 * shows its text.
 */
class HistoryFragment : Screen() {

    val viewModel by lazy {
        ViewModelKoinFactory(this, 1, ViewModelOwnerFactory(this, 5)).invoke() as HistoryViewModel
    }

    /**
     * Created with the fragment, so a recreated view gets the same adapter.
     */
    private val adapter = ItemListAdapter()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val list = inflater.inflate(R.layout.fragment_history, container, false) as RecyclerView
        list.adapter = adapter
        list.addItemDecoration(SpacingDecoration(list.context))
        viewModel.observe { state ->
            if (state is HistoryContent) {
                adapter.submitItems(ArrayList<ListItem>(state.rows.map { HistoryRow(it, ::showRow) }), null)
            }
        }
        return list
    }

    private fun showRow(row: Any?) {
        // The argument is cast back to HistoryRow, so only rows may call this.
        Toast.makeText(requireContext(), (row as HistoryRow).text, Toast.LENGTH_SHORT).show()
    }
}
