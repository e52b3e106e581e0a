// Stand-in for androidx.appcompat's AlertController.AlertParams: the context and title an alert
// dialog is built with.
package dialogparams

import android.content.Context

class DialogParams(val context: Context) {
    var title: CharSequence? = null
}
