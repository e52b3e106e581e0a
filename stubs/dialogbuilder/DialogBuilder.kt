// Stand-in for androidx.appcompat's AlertDialog.Builder: hands on to the framework's
// android.app.AlertDialog.Builder.
package dialogbuilder

import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import dialogparams.DialogParams

class DialogBuilder(context: Context) {

    val params = DialogParams(context)

    private val builder = AlertDialog.Builder(context)

    /** A single-choice list of the string array itemsId, with checkedItem checked. */
    fun setChoiceItems(itemsId: Int, checkedItem: Int, listener: DialogInterface.OnClickListener): DialogBuilder {
        builder.setSingleChoiceItems(itemsId, checkedItem, listener)
        return this
    }

    /**
     * Only params.title is copied onto the dialog when it is built.
     */
    fun build(): AlertDialog = builder.setTitle(params.title).create()
}
