package universal

import base.StateViewModel

/**
 * Shared by the universal edition screen and its fragment. A universal lap has no bonuses, so no
 * state is published yet.
 */
class UniversalEditionViewModel : StateViewModel()
