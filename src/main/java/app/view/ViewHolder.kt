/*
 * Stores up to five values in untyped slots. Readers must know which constructor built an instance
 * to cast each slot back to its type. The groups are: a view model request, a container with two
 * maps, three paths with a shape default, or a layout with its icon, button and two texts.
 */
package app.view

import android.graphics.Path
import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelStore
import com.google.android.material.button.MaterialButton
import org.koin.core.Koin as DependencyContainer
import org.koin.core.qualifier.Qualifier
import params.ParametersProvider
import shape.ShapeDefaults
import state.StateOwner
import kotlin.reflect.KClass

// Each constructor fills the five shared slots with a different group of values.
class ViewHolder {
    /**
     * first to third are set once by every constructor; fourth and fifth are var and stay null
     * unless a constructor or caller assigns them.
     */
    val first: Any?
    val second: Any?
    val third: Any?
    var fourth: Any? = null
    var fifth: Any? = null

    constructor(
        clazz: KClass<*>,
        qualifier: Qualifier?,
        parameters: ParametersProvider?,
        bundle: Bundle?,
        viewModelStore: ViewModelStore?,
        stateOwner: StateOwner?
    ) {
        first = clazz
        second = qualifier
        third = parameters
        fourth = bundle
        fifth = stateOwner
    }

    /**
     * second and third start as two separate empty maps; fourth and fifth stay null.
     */
    constructor(_koin: DependencyContainer) {
        first = _koin
        second = HashMap<Any, Any>()
        third = HashMap<Any, Any>()
    }

    /**
     * fifth stays null here.
     */
    constructor() {
        first = Path()
        second = Path()
        third = Path()
        fourth = ShapeDefaults.DEFAULT
    }

    /**
     * Slots follow parameter order, so the title lands in fourth and the subtitle in fifth.
     */
    constructor(
        root: ConstraintLayout?,
        icon: ImageView?,
        button: MaterialButton?,
        title: TextView?,
        subtitle: TextView?
    ) {
        first = root
        second = icon
        third = button
        fourth = title
        fifth = subtitle
    }
}
