/*
 * Extends AlertDialog.Builder so its setters chain and return this type, and adapts
 * View.OnClickListener callbacks to the dialog's buttons. The dialog field is set only by show,
 * and the button adapters read it, so the dialog must be opened through this show for those
 * listeners to get their button.
 */
package com.lormevan.ke.widget.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.text.Html;
import android.view.*;
import android.widget.TextView;

public class NormalDialog extends AlertDialog.Builder {
    private AlertDialog dialog;
    private boolean msgCenter;

    public NormalDialog(Context context) {
        super(context);
    }

    public NormalDialog builder() {
        return this;
    }

    public NormalDialog setMsgCenter() {
        msgCenter = true;
        return this;
    }

    public NormalDialog setMsg(String msg, boolean html) {
        // Html.fromHtml turns the markup in msg into styled text; with html false the string is
        // shown as it is.
        setMessage(html ? Html.fromHtml(msg) : msg);
        return this;
    }

    @Override
    public NormalDialog setCancelable(boolean cancelable) {
        super.setCancelable(cancelable);
        return this;
    }

    public NormalDialog setPositiveButton(String text, View.OnClickListener listener) {
        // The framework reports the pressed button only as the constant in which, so getButton
        // maps it back to the Button view that the listener receives.
        setPositiveButton(text, (d, which) -> listener.onClick(dialog.getButton(which)));
        return this;
    }

    public NormalDialog setNegativeButton(String text, View.OnClickListener listener) {
        setNegativeButton(text, (d, which) -> listener.onClick(dialog.getButton(which)));
        return this;
    }

    @Override
    public AlertDialog show() {
        dialog = super.show();
        // The message TextView can only be found once super.show has created the dialog, so the
        // centering has to come after it.
        if (msgCenter) ((TextView) dialog.findViewById(android.R.id.message)).setGravity(Gravity.CENTER);
        return dialog;
    }
}
