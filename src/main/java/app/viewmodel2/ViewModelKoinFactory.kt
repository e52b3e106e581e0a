package app.viewmodel2

import B2.d_2
import androidx.lifecycle.Q_2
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
import prefs.PreferencesViewModel
import prefsaware.PrefsAwareActivity
import scoped.ScopedFragment
import scoped.ScopedViewModel
import scoreboard.ScoreboardOwnerFactory
import scoreboard.ScoreboardViewModel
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
     * Each branch casts both target and argument, so caseIndex, target and argument must agree. A
     * wrong pairing throws ClassCastException on invoke.
     */
    override fun invoke(): Any? {
        return when (caseIndex) {
            0 -> {
                // This returns Unit, so only the side effect of o matters.
                B2.a_2.o((target as d_2).a_3, argument as List<Any>)
                Unit
            }
            // Fragment branches call i with the owner, factory and class only. Activity branches
            // call j and pass null in the remaining positions.
            1 -> s.a_2.i(target as HistoryFragment, argument as ViewModelOwnerFactory, HistoryViewModel::class)
            2 -> s.a_2.i(target as ScopedFragment, argument as ViewModelOwnerFactory, ScopedViewModel::class)
            3 -> s.a_2.j(target as PrefsAwareActivity, null, null, argument as ViewModelOwnerFactory, PreferencesViewModel::class, null)
            4 -> s.a_2.j(target as BeloteEditionActivity, null, null, argument as ViewModelOwnerFactory, BeloteEditionViewModel::class, null)
            5 -> s.a_2.i(target as BeloteEditionFragment, argument as ViewModelOwnerFactory, BeloteEditionViewModel::class)
            6 -> s.a_2.j(target as CoincheEditionActivity, null, null, argument as ViewModelOwnerFactory, CoincheEditionViewModel::class, null)
            7 -> s.a_2.i(target as CoincheEditionFragment, argument as ViewModelOwnerFactory, CoincheEditionViewModel::class)
            8 -> s.a_2.j(target as TarotEditionActivity, null, null, argument as ViewModelOwnerFactory, TarotEditionViewModel::class, null)
            9 -> s.a_2.i(target as TarotEditionFragment, argument as ViewModelOwnerFactory, TarotEditionViewModel::class)
            10 -> s.a_2.j(target as UniversalEditionActivity, null, null, argument as ViewModelOwnerFactory, UniversalEditionViewModel::class, null)
            11 -> s.a_2.i(target as UniversalEditionFragment, argument as ViewModelOwnerFactory, UniversalEditionViewModel::class)
            // Branches 12 and 13 share a HistoryActivity and HistoryOwnerFactory but request
            // different classes. Branches 15 and 16 do the same for ScoreboardActivity.
            12 -> s.a_2.j(target as HistoryActivity, null, null, argument as HistoryOwnerFactory, HistoryViewModel::class, null)
            13 -> s.a_2.j(target as HistoryActivity, null, null, argument as HistoryOwnerFactory, PreferencesViewModel::class, null)
            14 -> s.a_2.j(target as PreferencesActivity, null, null, argument as ViewModelOwnerFactory, PreferencesViewModel::class, null)
            15 -> s.a_2.j(target as ScoreboardActivity, null, null, argument as ScoreboardOwnerFactory, ScoreboardViewModel::class, null)
            16 -> s.a_2.j(target as ScoreboardActivity, null, null, argument as ScoreboardOwnerFactory, PreferencesViewModel::class, null)
            else -> {
                // k.c may be null, or it may return null. In either case a default I2.a_2() is
                // built, so A2.a_2 always receives an a value. All cases outside 0..16 land here.
                val parameters = ((target as y2.a_2).k.c as (() -> Any?)?)?.invoke() as I2.a_2?
                A2.a_2(argument as Q_2, (parameters ?: I2.a_2()).a)
            }
        }
    }
}
