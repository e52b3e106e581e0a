package coinche

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.viewmodel2.ViewModelKoinFactory
import app.viewmodel2.ViewModelOwnerFactory
import com.drarizo.scoreit.app.R
import screens.Screen

/**
 * Lists the bonuses of the lap being edited, one line per bonus, redrawn on each new state.
 */
class CoincheEditionFragment : Screen() {

    val viewModel by lazy {
        ViewModelKoinFactory(this, 7, ViewModelOwnerFactory(this, 12)).invoke() as CoincheEditionViewModel
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_edition, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        viewModel.observe { state ->
            (view as TextView).text = (state as CoincheEditionContent).bonuses.joinToString("\n") {
                getString(R.string.bonus_line, it.position.name, it.bonus.name)
            }
        }
    }
}
