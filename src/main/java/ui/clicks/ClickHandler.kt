/*
 * Routes a click to one of several actions chosen by kind, casting target to the type that action
 * needs, so a target of the wrong type fails with ClassCastException. The kinds clear an input
 * field, toggle password masking, run stored callbacks, open or save bonus dialogs for the three
 * games, start a history action, dismiss a dialog and show a theme chooser; any unlisted kind
 * falls through to an ActionHolder callback.
 */
package ui.clicks

import actions.PendingInvoke
import android.text.method.PasswordTransformationMethod
import android.view.View
import belote.BeloteDialogFragment
import belote.BeloteSave
import belote.BeloteEditionViewModel as BeloteViewModel
import callbacks.DismissAction
import coinche.CoincheDialogFragment
import coinche.CoincheSave
import coinche.CoincheEditionViewModel as CoincheViewModel
import coinche.DialogClickHandler
import com.google.android.material.datepicker.MaterialDatePicker
import com.drarizo.scoreit.app.R
import com.drarizo.scoreit.app.ui.edition.belote.BeloteEditionActivity
import com.drarizo.scoreit.app.ui.edition.coinche.CoincheEditionActivity
import com.drarizo.scoreit.app.ui.edition.tarot.TarotEditionActivity
import com.drarizo.scoreit.app.ui.history.HistoryActivity
import com.drarizo.scoreit.app.ui.prefs.PreferencesActivity
import com.drarizo.scoreit.data.model.PlayerPosition
import core.PositionBonus
import dialogbuilder.DialogBuilder
import dialogparams.DialogParams
import dialogs.DialogHolder
import history.HistoryAction
import holders.ActionHolder
import tarot.TarotDialogFragment
import tarot.TarotSave
import tarot.TarotEditionViewModel as TarotViewModel
import views.ViewAction

class ClickHandler(
    val target: Any,
    val kind: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (kind) {
            0 -> (target as EditionFragment).run {
                // Nothing happens while the fragment has no input view.
                input?.let {
                    it.text?.clear()
                    refreshState()
                }
            }
            1 -> (target as ListFragment).handleClick()
            2 -> with(target as PasswordFragment) {
                field?.run {
                    // The cursor position is read before the transformation changes so it can be
                    // put back afterwards; a negative value means there is none and is not
                    // restored.
                    val selection = selectionEnd
                    // A masking transformation means the text is hidden, so it is removed to show
                    // the text; any other value, null included, gets the shared masking instance.
                    if (transformationMethod is PasswordTransformationMethod) transformationMethod = null
                    else transformationMethod = PasswordTransformationMethod.getInstance()
                    if (selection >= 0) setSelection(selection)
                    refreshState()
                }
            }
            3 -> {
                (target as MaterialDatePicker).toggleInputMode()
                throw NullPointerException()
            }
            // Calls the stored function with its stored argument.
            4 -> (target as PendingInvoke).run { function.invoke(arg) }
            // Kinds 5, 7 and 9 each open a fresh bonus dialog through the owning activity's dialog
            // manager.
            5 -> BeloteDialogFragment().showOn((target as BeloteEditionActivity).dialogManager())
            6 -> (target as BeloteDialogFragment).run {
                val viewModel = viewModelDelegate.value as BeloteViewModel
                // The checked toggle id picks the player: R.id.one gives ONE, and any other id,
                // including none checked, gives TWO.
                viewModel.runAction(
                    BeloteSave(
                        viewModel,
                        PositionBonus(
                            if (R.id.one == binding.positionGroup.checkedButtonId) PlayerPosition.ONE else PlayerPosition.TWO,
                            bonus
                        ),
                        null
                    )
                )
                // The dialog closes right after the save action is handed to the view model.
                close()
            }
            7 -> CoincheDialogFragment().showOn((target as CoincheEditionActivity).dialogManager())
            8 -> (target as CoincheDialogFragment).run {
                val viewModel = viewModelDelegate.value as CoincheViewModel
                viewModel.runAction(
                    CoincheSave(
                        viewModel,
                        PositionBonus(
                            if (R.id.one == binding.positionGroup.checkedButtonId) PlayerPosition.ONE else PlayerPosition.TWO,
                            bonus
                        ),
                        null
                    )
                )
                close()
            }
            9 -> TarotDialogFragment().showOn((target as TarotEditionActivity).dialogManager())
            10 -> (target as TarotDialogFragment).run {
                val viewModel = viewModelDelegate.value as TarotViewModel
                // Unlike the other two games, the position comes straight from the fragment rather
                // than from a toggle group.
                viewModel.runAction(
                    TarotSave(
                        viewModel,
                        PositionBonus(position, bonus),
                        null
                    )
                )
                close()
            }
            11 -> (target as ViewAction).invoke(view)
            12 -> (target as HistoryActivity).viewModel().run {
                // The history action receives the view model it runs on.
                runAction(HistoryAction(this, null))
            }
            13 -> ((target as DialogHolder).action as DismissAction).invoke()
            14 -> {
                val activity = target as PreferencesActivity
                val builder = DialogBuilder(activity)
                val params = builder.params as DialogParams
                params.title = params.context.getText(2131820780)
                // A missing preferred_theme value is read as THEME_MODE_AUTO.
                val theme = activity.viewModel.dataStore.settings.sharedPreferences
                    .getString("preferred_theme", null) ?: "THEME_MODE_AUTO"
                // Maps the saved theme to the preselected row: THEME_MODE_LIGHT is 0,
                // THEME_MODE_DARK is 1, and anything else, such as THEME_MODE_AUTO or an unknown
                // string, is 2; the choice is handled by DialogClickHandler with kind 2.
                builder.setChoiceItems(
                    2130903049,
                    if (theme == "THEME_MODE_LIGHT") 0 else if (theme == "THEME_MODE_DARK") 1 else 2,
                    DialogClickHandler(activity, 2)
                )
                builder.build().show()
            }
            else -> (target as ActionHolder).callback.invoke(target.item)
        }
    }
}
