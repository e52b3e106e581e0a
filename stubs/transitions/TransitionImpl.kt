// Stand-in for androidx.fragment's Operation.completeSpecialEffect: completing an effect of the
// operation tells the operation's completion listener which effect ended.
package transitions

class TransitionImpl(private val onComplete: (Any) -> Unit) {

    fun complete(holder: Any) {
        onComplete(holder)
    }
}
