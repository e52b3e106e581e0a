/*
 * Tests of ClickHandler, which takes a target and an Int kind and, on onClick, acts on the target
 * according to the kind. Kind 0 clears an EditionFragment's text, 2 removes a PasswordFragment's
 * transformation, 1 opens a ListFragment's drop-down, and 4, 11 and 13 run actions. Kind 3 changes
 * a MaterialDatePicker's input mode before it throws. Every click passes the same View, built on a
 * set-up activity.
 */
package ui.clicks

import actions.PendingInvoke
import android.app.Activity
import android.app.Dialog
import android.text.method.PasswordTransformationMethod
import android.view.View
import android.widget.*
import callbacks.DismissAction
import com.google.android.material.datepicker.MaterialDatePicker
import dialogs.DialogHolder
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import views.ViewAction

@RunWith(RobolectricTestRunner::class)
class ClickHandlerTest {
    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
    private val view = View(activity)

    /**
     * A new ClickHandler is built for each click, so no state carries over from one click to the
     * next.
     */
    private fun click(target: Any, kind: Int) = ClickHandler(target, kind).onClick(view)

    @Test
    fun endIconsClearToggleAndDropDown() {
        val input = EditText(activity).apply { setText("abc") }
        click(EditionFragment(input, view), 0)
        assertEquals("", input.text.toString())

        val field = EditText(activity).apply {
            setText("secret")
            transformationMethod = PasswordTransformationMethod.getInstance()
            // The cursor is placed at 3 so the test can check that removing the transformation
            // keeps the selection.
            setSelection(3)
        }
        click(PasswordFragment(field, view), 2)
        assertNull(field.transformationMethod)
        assertEquals(3, field.selectionEnd)

        val list = AutoCompleteTextView(activity).apply {
            setAdapter(ArrayAdapter(activity, android.R.layout.simple_list_item_1, listOf("a", "b")))
            // Setting the list as the content view attaches it to a window, which a popup needs in
            // order to show.
            activity.setContentView(this)
        }
        click(ListFragment(list), 1)
        assertTrue(list.isPopupShowing)
    }

    @Test
    fun actionsRunWithTheirArguments() {
        var got: Any? = null
        click(PendingInvoke({ got = it }, "arg"), 4)
        assertEquals("arg", got)
        click(ViewAction { got = it }, 11)
        // ViewAction gets the clicked view itself as its argument.
        assertSame(view, got)
        val dialog = Dialog(activity).apply { show() }
        click(DialogHolder(DismissAction(dialog)), 13)
        assertFalse(dialog.isShowing)
    }

    @Test
    fun theDatePickerToggleThrows() {
        val picker = MaterialDatePicker()
        assertThrows(NullPointerException::class.java) { click(picker, 3) }
        // The NullPointerException is expected, yet textInputMode is already true afterwards, so
        // the mode changes before the failing step.
        assertTrue(picker.textInputMode)
    }
}
