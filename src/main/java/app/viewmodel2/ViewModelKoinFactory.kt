/*
 * Builds a view model, or loads Koin modules, for the screen chosen by caseIndex. Each instance
 * fixes a target, an index and an argument when it is built, and invoke reads them and runs the
 * matching branch. Fragments go through ViewModelSupport.viewModelForOwner, and activities go
 * through viewModelForOwnerWithParams with null extra inputs. Both pass on the factory object
 * given as argument. Indices outside 0..16 fall to a branch that builds a ViewModelScope from a
 * SavedStateHandle.
 */
package app.viewmodel2

import app.savedstate.SavedStateViewModelFactory
import app.scoreboard.state.ScoreBoardViewModel as ScoreboardViewModel
import app.scoreboard.state.ViewModelFactoryLambda as ScoreboardOwnerFactory
import app.viewmodel.ViewModelScope
import home.GameMenuFragment as ScopedFragment
import home.GameMenuViewModel as ScopedViewModel
import org.koin.core.KoinApplication
import org.koin.core.module.Module
import org.koin.core.parameter.ParametersHolder
import viewmodel.ViewModelSupport
import androidx.lifecycle.SavedStateHandle
import belote.BeloteEditionFragment
import belote.BeloteEditionViewModel
import coinche.CoincheEditionFragment
import coinche.CoincheEditionViewModel
import com.drarizo.scoreit.app.ui.edition.belote.BeloteEditionActivity
import com.drarizo.scoreit.app.ui.edition.coinche.CoincheEditionActivity
import com.drarizo.scoreit.app.ui.edition.tarot.TarotEditionActivity
import com.drarizo.scoreit.app.ui.edition.universal.UniversalEditionActivity
import com.drarizo.scoreit.app.ui.history.HistoryActivity
import com.drarizo.scoreit.app.ui.prefs.PreferencesActivity
import com.drarizo.scoreit.app.ui.scoreboard.ScoreboardActivity
import history.HistoryFragment
import history.HistoryViewModel
import historyowner.HistoryOwnerFactory
import prefs.ThemeViewModel as PreferencesViewModel
import prefsaware.PrefsAwareActivity
import tarot.TarotEditionFragment
import tarot.TarotEditionViewModel
import universal.UniversalEditionFragment
import universal.UniversalEditionViewModel

// Several lambda bodies in one class; caseIndex selects the body that runs.
class ViewModelKoinFactory(
    val target: Any,
    val caseIndex: Int,
    val argument: Any
) : () -> Any? {

    /**
     * The runtime types of target and argument must match what the chosen branch casts them to. A
     * mismatch throws ClassCastException when invoke runs, not when the object is built. For
     * example, caseIndex 5 needs a BeloteEditionFragment target and a ViewModelOwnerFactory
     * argument.
     */
    override fun invoke(): Any? {
        return when (caseIndex) {
            0 -> {
                // This returns Unit, so only the side effect of loadModules matters.
                (target as KoinApplication).koin.loadModules(argument as List<Module>)
                Unit
            }
            // Fragment branches (1, 2, 5, 7, 9, 11) call the three-argument overload with the
            // fragment, its owner factory and the view model class, and return whatever
            // ViewModelSupport returns.
            1 -> ViewModelSupport.viewModelForOwner(target as HistoryFragment, argument as ViewModelOwnerFactory, HistoryViewModel::class)
            2 -> ViewModelSupport.viewModelForOwner(target as ScopedFragment, argument as ViewModelOwnerFactory, ScopedViewModel::class)
            // Activity branches pass null for the two inputs after the owner and for the last one,
            // and differ only in the owner, the factory and the view model class.
            3 -> ViewModelSupport.viewModelForOwnerWithParams(target as PrefsAwareActivity, null, null, argument as ViewModelOwnerFactory, PreferencesViewModel::class, null)
            4 -> ViewModelSupport.viewModelForOwnerWithParams(target as BeloteEditionActivity, null, null, argument as ViewModelOwnerFactory, BeloteEditionViewModel::class, null)
            5 -> ViewModelSupport.viewModelForOwner(target as BeloteEditionFragment, argument as ViewModelOwnerFactory, BeloteEditionViewModel::class)
            6 -> ViewModelSupport.viewModelForOwnerWithParams(target as CoincheEditionActivity, null, null, argument as ViewModelOwnerFactory, CoincheEditionViewModel::class, null)
            7 -> ViewModelSupport.viewModelForOwner(target as CoincheEditionFragment, argument as ViewModelOwnerFactory, CoincheEditionViewModel::class)
            8 -> ViewModelSupport.viewModelForOwnerWithParams(target as TarotEditionActivity, null, null, argument as ViewModelOwnerFactory, TarotEditionViewModel::class, null)
            9 -> ViewModelSupport.viewModelForOwner(target as TarotEditionFragment, argument as ViewModelOwnerFactory, TarotEditionViewModel::class)
            10 -> ViewModelSupport.viewModelForOwnerWithParams(target as UniversalEditionActivity, null, null, argument as ViewModelOwnerFactory, UniversalEditionViewModel::class, null)
            11 -> ViewModelSupport.viewModelForOwner(target as UniversalEditionFragment, argument as ViewModelOwnerFactory, UniversalEditionViewModel::class)
            // Branches 12 and 13 share one HistoryActivity and one HistoryOwnerFactory but request
            // different classes, so one activity gets both a HistoryViewModel and a theme view
            // model. Branches 15 and 16 do the same for ScoreboardActivity.
            12 -> ViewModelSupport.viewModelForOwnerWithParams(target as HistoryActivity, null, null, argument as HistoryOwnerFactory, HistoryViewModel::class, null)
            13 -> ViewModelSupport.viewModelForOwnerWithParams(target as HistoryActivity, null, null, argument as HistoryOwnerFactory, PreferencesViewModel::class, null)
            // Unlike 12, 13, 15 and 16, PreferencesActivity here takes a plain
            // ViewModelOwnerFactory, as do branches 3, 4, 6, 8 and 10.
            14 -> ViewModelSupport.viewModelForOwnerWithParams(target as PreferencesActivity, null, null, argument as ViewModelOwnerFactory, PreferencesViewModel::class, null)
            15 -> ViewModelSupport.viewModelForOwnerWithParams(target as ScoreboardActivity, null, null, argument as ScoreboardOwnerFactory, ScoreboardViewModel::class, null)
            16 -> ViewModelSupport.viewModelForOwnerWithParams(target as ScoreboardActivity, null, null, argument as ScoreboardOwnerFactory, PreferencesViewModel::class, null)
            else -> {
                // context.third may be null, or it may return null. In either case a default
                // ParametersHolder() is built, so ViewModelScope always receives values. All cases
                // outside 0..16 land here.
                val parameters = ((target as SavedStateViewModelFactory).context.third as (() -> Any?)?)?.invoke() as ParametersHolder?
                ViewModelScope(argument as SavedStateHandle, (parameters ?: ParametersHolder()).values as List<Any>)
            }
        }
    }
}
