/*
 * Builds a dialog with a two-button position group, a spinner over choices and a save button, and
 * hands save clicks to ClickHandler with this dialog and saveKind. The position and bonus getters
 * read the views' current selection on each access, so they need the binding made in onCreateView.
 */
package core

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import base.StateViewModel
import com.drarizo.scoreit.app.R
import com.drarizo.scoreit.data.model.PlayerPosition
import owners.OwnerInfo
import screens.Screen
import ui.clicks.ClickHandler
import viewmodel.ViewModelSupport
import kotlin.reflect.KClass

/**
 * Adds a bonus to the lap being edited: the player comes from the position group, the bonus from
 * [choices]. The save button is ClickHandler kind [saveKind].
 */
abstract class BonusDialog(
    private val saveKind: Int,
    viewModelClass: KClass<out StateViewModel>,
    private val choices: Array<out Enum<*>>
) : Screen() {

    // The edition screen's own view model, kept in the activity's store like its fragment's.
    val viewModelDelegate = lazy {
        ViewModelSupport.viewModelForOwner(this, { OwnerInfo(F().d(), F()) }, viewModelClass)
    }

    lateinit var binding: BonusDialogBinding

    /**
     * With an empty choices array the spinner has no selection, and this cast fails.
     */
    val bonus get() = binding.bonusChoice.selectedItem as Enum<*>

    /**
     * Any checked id other than R.id.one, including no button checked, gives PlayerPosition.TWO.
     */
    val position get() = if (R.id.one == binding.positionGroup.checkedButtonId) PlayerPosition.ONE else PlayerPosition.TWO

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = BonusDialogBinding.inflate(inflater, container)
        binding.bonusChoice.adapter = ArrayAdapter(requireContext(), android.R.layout.simple_spinner_item, choices)
        binding.save.setOnClickListener(ClickHandler(this, saveKind))
        return binding.root
    }
}
