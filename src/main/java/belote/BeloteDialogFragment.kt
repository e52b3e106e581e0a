package belote

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import com.drarizo.scoreit.data.model.BeloteBonus
import owners.OwnerInfo
import screens.Screen
import ui.clicks.ClickHandler
import viewmodel.ViewModelSupport

/**
 * Adds a bonus to the lap being edited: the player comes from the position group, the bonus from
 * the choice below it.
 */
class BeloteDialogFragment : Screen() {

    // The edition screen's own view model, kept in the activity's store like its fragment's.
    val viewModelDelegate = lazy {
        ViewModelSupport.viewModelForOwner(this, { OwnerInfo(F().d(), F()) }, BeloteEditionViewModel::class)
    }

    lateinit var binding: BonusDialogBinding

    val bonus get() = binding.bonusChoice.selectedItem as BeloteBonus

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = BonusDialogBinding.inflate(inflater, container)
        binding.bonusChoice.adapter =
            ArrayAdapter(requireContext(), android.R.layout.simple_spinner_item, BeloteBonus.values())
        binding.save.setOnClickListener(ClickHandler(this, 6))
        return binding.root
    }
}
