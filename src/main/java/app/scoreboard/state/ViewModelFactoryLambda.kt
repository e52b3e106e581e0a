package app.scoreboard.state

import com.drarizo.scoreit.app.ui.scoreboard.ScoreboardActivity
import owners.OwnerInfo as a_2

class ViewModelFactoryLambda(private val activity: ScoreboardActivity, private val kind: Int) :
    Function0<a_2> {
    /**
     * Every kind builds an a_2 from the activity's viewModelStore and the activity.
     */
    override fun invoke(): a_2 {
        if (kind != 0){
            return a_2(activity.viewModelStore, activity);
        }
        return a_2(activity.viewModelStore, activity);
    }
}
