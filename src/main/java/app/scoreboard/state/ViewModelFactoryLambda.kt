package app.scoreboard.state

import com.drarizo.scoreit.app.ui.scoreboard.ScoreboardActivity
import owners.OwnerInfo

class ViewModelFactoryLambda(private val activity: ScoreboardActivity, private val kind: Int) :
    Function0<OwnerInfo> {
    /**
     * Every kind builds an OwnerInfo from the activity's viewModelStore and the activity.
     */
    override fun invoke(): OwnerInfo {
        if (kind != 0){
            return OwnerInfo(activity.viewModelStore, activity);
        }
        return OwnerInfo(activity.viewModelStore, activity);
    }
}
