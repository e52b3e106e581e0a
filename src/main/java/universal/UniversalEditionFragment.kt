package universal

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.viewmodel2.ViewModelKoinFactory
import app.viewmodel2.ViewModelOwnerFactory
import com.drarizo.scoreit.app.R
import screens.Screen

/**
 * The lap being edited in a universal game; it has no bonuses to list.
 */
class UniversalEditionFragment : Screen() {

    val viewModel by lazy {
        ViewModelKoinFactory(this, 11, ViewModelOwnerFactory(this, 16)).invoke() as UniversalEditionViewModel
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_edition, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Nothing is published yet, so nothing is drawn.
        viewModel.observe { }
    }
}
