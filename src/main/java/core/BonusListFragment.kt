/*
 * Inflates fragment_edition and, once the view exists, observes the subclass's view model. For
 * each EditionContent it writes one formatted line per bonus into the root view.
 */
package core

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import base.StateViewModel
import com.drarizo.scoreit.app.R
import screens.Screen

/**
 * Lists the bonuses of the lap being edited, one line per bonus, redrawn on each new state.
 */
abstract class BonusListFragment : Screen() {

    abstract val viewModel: StateViewModel

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_edition, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The root must be a TextView and each state an EditionContent, or the casts throw. An
        // empty bonus list clears the text.
        viewModel.observe { state ->
            (view as TextView).text = (state as EditionContent).bonuses.joinToString("\n") {
                getString(R.string.bonus_line, it.position.name, it.bonus.name)
            }
        }
    }
}
