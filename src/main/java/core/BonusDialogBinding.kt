/*
 * Inflates dialog_bonus and finds its three views by id, so callers reach them as typed fields.
 */
package core

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.Spinner
import com.drarizo.scoreit.app.R
import com.google.android.material.button.MaterialButtonToggleGroup

/**
 * The views of the bonus dialog (layout dialog_bonus), shared by the Belote, Coinche and Tarot
 * dialogs.
 */
class BonusDialogBinding(
    val root: View,
    val positionGroup: MaterialButtonToggleGroup,
    val bonusChoice: Spinner,
    val save: Button
) {
    companion object {
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?): BonusDialogBinding {
            // The parent only supplies layout parameters. attachToRoot is false because the caller
            // returns this root from onCreateView and the fragment attaches it.
            val root = inflater.inflate(R.layout.dialog_bonus, parent, false)
            // A missing id throws here, at inflation, rather than when the view is first used.
            return BonusDialogBinding(
                root,
                root.findViewById(R.id.position_group)!!,
                root.findViewById(R.id.bonus)!!,
                root.findViewById(R.id.save)!!
            )
        }
    }
}
