/*
 * Wraps an AppCompat AlertDialog whose content is the inflated progress layout. cancel and dismiss
 * are exposed through DialogInterface, and setMessage writes into the layout's message view. The
 * dialog is created when this object is constructed but appears only when showProgress is called.
 */
package app.ui.dialog

import android.content.Context
import android.content.DialogInterface
import android.view.LayoutInflater
import androidx.appcompat.app.AlertDialog
import app.binding.ProgressDialogBinding

open class CustomDialog(protected val context: Context) : DialogInterface {

    private val binding = ProgressDialogBinding.inflate(LayoutInflater.from(context))

    private val dialog = AlertDialog.Builder(context)
        .setView(binding.root)
        .create()

    fun setCancelable(flag: Boolean) {
        dialog.setCancelable(flag)
    }

    fun setMessage(message: CharSequence) {
        binding.message.text = message
    }

    override fun cancel() {
        dialog.cancel()
    }

    fun showProgress() {
        dialog.show()
    }

    override fun dismiss() {
        dialog.dismiss()
    }
}
