// Stand-in for androidx.fragment's SpecialEffectsInfo (a running animation of an operation of
// SpecialEffectsController), with the Operation it belongs to.
package transitions

class FragmentTransitionHolder(val operation: Operation) {

    /** The fragment operation; [transitionImpl] tracks the completion of its effects. */
    class Operation(val transitionImpl: TransitionImpl)
}
