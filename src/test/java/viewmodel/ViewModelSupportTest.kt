/*
 * Robolectric tests of the helpers on ViewModelSupport's companion, imported as Support. They
 * cover turning values into message fragments, joining fragments and resolving them to text,
 * converting dp to pixels, looking up colours, playing animators together, handling editor actions
 * and marking a Definition as a view model.
 */
package viewmodel

import android.animation.*
import android.view.inputmethod.EditorInfo
import app.fragment.*
import com.google.android.material.textfield.TextInputEditText
import definitions.Definition
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.*
import org.robolectric.annotation.Config
import viewmodel.ViewModelSupport.Companion as Support

@RunWith(RobolectricTestRunner::class)
class ViewModelSupportTest {
    private val context = RuntimeEnvironment.getApplication()

    @Test
    fun messagesAreBuiltJoinedAndResolved() {
        val a = PureFragment("a")
        assertSame(a, Support.toMessage(a))
        assertEquals(PureFragment("1.5"), Support.toMessage(1.5))
        // A fragment passes through unchanged, a Double becomes its text, null is dropped, a
        // String becomes a PureFragment and an Int becomes a resource reference with no arguments.
        assertEquals(listOf(a, FromResources(7, ArrayList<Any>())), Support.toMessages(null, "a", 7))
        val dot = PureFragment(" • ")
        // Null is dropped and the dot goes only between neighbours: four inputs minus one null
        // give three parts with two separators.
        assertEquals(ConcatFragment(listOf(a, dot, PureFragment("b"), dot, a)), Support.joinMessages("a", null, "b", "a"))
        val ok = FromResources(android.R.string.ok, Support.toMessages("x"))
        // android.R.string.ok resolves to OK, so the joined text reads [OK].
        assertEquals("[OK]", Support.resolve_text(ConcatFragment(listOf(PureFragment("["), ok, PureFragment("]"))), context))
    }

    @Test
    @Config(qualifiers = "420dpi")
    fun dpToPxTruncatesAndMissingColorsFail() {
        // At 420dpi the density is 420/160 = 2.625, so 3 dp is 7.875 px, cut to 7 and not rounded
        // to 8.
        assertEquals(7, Support.dpToPx(context, 3))
        // Colour id 0 names no resource, so resolving it must throw.
        assertThrows(IllegalArgumentException::class.java) { Support.resolve_color(context, 0) }
    }

    @Test
    fun animatorsRunTogetherBehindALeadingTimer() {
        val animators = arrayListOf<Animator>(
            ValueAnimator.ofInt(0, 1).apply { startDelay = 100; duration = 300 },
            ValueAnimator.ofInt(0, 1).apply { duration = 250 })
        val set = AnimatorSet()
        Support.playAnimatorsTogether(set, animators)
        // 400 is the first animator's 100 ms delay plus its 300 ms, and also the later of the two
        // end times.
        assertEquals(400L, animators[0].duration)
        // The set holds three children: the two animators and the leading timer the test name
        // refers to.
        assertEquals(3, set.childAnimations.size)
    }

    @Test
    fun editorActionsRunTheProducerAndViewModelsAreMarked() {
        var runs = 0
        val edit = TextInputEditText(context, null)
        Support.set_editor_action_handler(edit) { runs++ }
        edit.onEditorAction(EditorInfo.IME_ACTION_DONE)
        // A single IME_ACTION_DONE runs the producer exactly once.
        assertEquals(1, runs)
        val definition = Definition<Any>()
        Support.markAsViewModel(definition)
        // The mark is stored as true under isViewModel in the definition's metadata.
        assertEquals(true, definition.metadata.data["isViewModel"])
    }
}
