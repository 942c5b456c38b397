/*
 * Shows a two-button dialog built from a custom layout; both buttons close it and run their
 * optional callback, the positive one after dismissing and the negative one before.
 */
package com.dormeza.android.countdown.utils

import android.content.Context
import android.view.LayoutInflater
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.dormeza.android.countdown.R

fun showExitDialog(
    context: Context,
    positiveBlock: (() -> Unit)? = null,
    negativeBlock: (() -> Unit)? = null
) {
    // Inflated with no parent because the AlertDialog takes the view through setView.
    val inflate = LayoutInflater.from(context).inflate(R.layout.dialog_custome, null, false)
    val alertDialog = AlertDialog.Builder(context, R.style.exitAlertStyle)
        .setView(inflate).create()

    inflate.findViewById<TextView>(R.id.btnPositive).setOnClickListener {
        alertDialog.dismiss()
        positiveBlock?.invoke()
    }
    inflate.findViewById<TextView>(R.id.btnNegative).setOnClickListener {
        negativeBlock?.invoke()
        alertDialog.dismiss()
    }
    alertDialog.show()
}
