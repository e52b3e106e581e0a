/*
 * Supplies the small values that view model lookups and Koin startup need, chosen by caseIndex.
 * Most branches return OwnerInfo pairs made of a view model store and an owner, and a few
 * side-effect branches return Unit. ViewModelKoinFactory casts its argument to this class and
 * hands it to ViewModelSupport for most screens. Activities pair their own d() with themselves,
 * while most fragments pair the d() of F()'s result with a second F() result.
 */
package app.viewmodel2

import org.koin.core.KoinApplication
import owners.OwnerInfo
import androidx.lifecycle.SavedStateHandleSupport
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.h
import belote.BeloteEditionFragment
import coinche.CoincheEditionFragment
import com.drarizo.scoreit.app.ui.edition.belote.BeloteEditionActivity
import com.drarizo.scoreit.app.ui.edition.coinche.CoincheEditionActivity
import com.drarizo.scoreit.app.ui.edition.tarot.TarotEditionActivity
import com.drarizo.scoreit.app.ui.edition.universal.UniversalEditionActivity
import com.drarizo.scoreit.app.ui.prefs.PreferencesActivity
import com.drarizo.scoreit.app.ui.saved.SavedGameActivity
import history.HistoryFragment
import prefsaware.PrefsAwareActivity
import home.GameMenuFragment as ScopedFragment
import tarot.TarotEditionFragment
import universal.UniversalEditionFragment

// Several lambda bodies in one class; caseIndex selects the body that runs.
class ViewModelOwnerFactory(
    val target: Any,
    val caseIndex: Int
) : () -> Any? {

    /**
     * target is typed Any, so each branch casts it, and a target that does not match the branch
     * chosen by caseIndex throws ClassCastException.
     */
    override fun invoke(): Any? {
        return when (caseIndex) {
            0 -> {
                (target as KoinApplication).koin.createEagerInstances()
                Unit
            }
            // Branches 1 and 2 return a fresh iterator over the array or list held as target, so
            // each invoke starts again from the first element.
            1 -> (target as Array<Any>).iterator()
            2 -> (target as List<Any>).iterator()
            // Clears field m on the target and returns Unit, so only the side effect matters.
            3 -> {
                (target as h).m = null
                Unit
            }
            4 -> SavedStateHandleSupport.savedStateHandlesVM(target as ViewModelStoreOwner)
            5 -> {
                val owner = target as HistoryFragment
                // F() is called twice. The first result supplies d() and the second is passed
                // whole to OwnerInfo.
                val storeOwner = owner.F()
                val registryOwner = owner.F()
                OwnerInfo(storeOwner.d(), registryOwner)
            }
            6 -> {
                // The Scoped fragment is the one fragment that pairs its own d() with itself
                // instead of going through F().
                val owner = target as ScopedFragment
                OwnerInfo(owner.d(), owner)
            }
            // Returns target itself unchanged, with no cast.
            7 -> target
            8 -> {
                val owner = target as PrefsAwareActivity
                OwnerInfo(owner.d(), owner)
            }
            9 -> {
                val owner = target as BeloteEditionActivity
                OwnerInfo(owner.d(), owner)
            }
            10 -> {
                val owner = target as BeloteEditionFragment
                val storeOwner = owner.F()
                val registryOwner = owner.F()
                OwnerInfo(storeOwner.d(), registryOwner)
            }
            11 -> {
                val owner = target as CoincheEditionActivity
                OwnerInfo(owner.d(), owner)
            }
            12 -> {
                val owner = target as CoincheEditionFragment
                val storeOwner = owner.F()
                val registryOwner = owner.F()
                OwnerInfo(storeOwner.d(), registryOwner)
            }
            13 -> {
                val owner = target as TarotEditionActivity
                OwnerInfo(owner.d(), owner)
            }
            14 -> {
                val owner = target as TarotEditionFragment
                val storeOwner = owner.F()
                val registryOwner = owner.F()
                OwnerInfo(storeOwner.d(), registryOwner)
            }
            15 -> {
                val owner = target as UniversalEditionActivity
                OwnerInfo(owner.d(), owner)
            }
            16 -> {
                val owner = target as UniversalEditionFragment
                val storeOwner = owner.F()
                val registryOwner = owner.F()
                OwnerInfo(storeOwner.d(), registryOwner)
            }
            17 -> {
                val owner = target as PreferencesActivity
                OwnerInfo(owner.d(), owner)
            }
            else -> {
                // Every index above 17, and any negative index, reaches this branch, which
                // requires a SavedGameActivity target.
                val owner = target as SavedGameActivity
                OwnerInfo(owner.d(), owner)
            }
        }
    }
}
