/*
 * Each call builds a new OwnerInfo, and the activity serves as its own saved-state owner.
 */
package historyowner

import com.drarizo.scoreit.app.ui.history.HistoryActivity
import owners.OwnerInfo

/**
 * The owner of the history screen's view models: the activity's viewModelStore and the activity.
 */
class HistoryOwnerFactory(private val activity: HistoryActivity) : Function0<OwnerInfo> {
    override fun invoke(): OwnerInfo = OwnerInfo(activity.viewModelStore, activity)
}
