/*
 * Click listener that holds a button, three text input fields, a context, a dialog and an
 * active-dismiss listener, and hands them all to DialogUtils whenever the view is clicked.
 */
package com.syderia.smartfi.common;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.Button;

import com.google.android.material.textfield.TextInputEditText;

public final class DialogUtils$$ExternalSyntheticLambda34 implements View.OnClickListener {
    public final Button f$0;
    public final TextInputEditText f$1;
    public final Context f$2;
    public final TextInputEditText f$3;
    public final TextInputEditText f$4;
    public final Dialog f$5;
    public final DialogUtils.OnDialogActiveDismissListener f$6;

    /**
     * The arguments are stored in the final fields f$0 to f$6 in parameter order, which is the
     * order onClick passes them on.
     */
    public DialogUtils$$ExternalSyntheticLambda34(Button button, TextInputEditText textInputEditText, Context context, TextInputEditText textInputEditText2, TextInputEditText textInputEditText3, Dialog dialog, DialogUtils.OnDialogActiveDismissListener onDialogActiveDismissListener) {
        this.f$0 = button;
        this.f$1 = textInputEditText;
        this.f$2 = context;
        this.f$3 = textInputEditText2;
        this.f$4 = textInputEditText3;
        this.f$5 = dialog;
        this.f$6 = onDialogActiveDismissListener;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // The clicked view follows the seven stored values as the last argument.
        DialogUtils._lambda$showBottomActiveDevices$103(this.f$0, this.f$1, this.f$2, this.f$3, this.f$4, this.f$5, this.f$6, view);
    }
}
