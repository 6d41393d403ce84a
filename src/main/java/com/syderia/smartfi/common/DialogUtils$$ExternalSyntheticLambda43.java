/*
 * Item-click listener for a DialogListAdapter that holds a context, a text input field, a dialog,
 * an OnDialogListDismissListener2 and a list, and forwards them to
 * DialogUtils._lambda$showDialogListSearch2$20 each time an item is clicked.
 */
package com.syderia.smartfi.common;

import android.app.Dialog;
import android.content.Context;

import com.syderia.smartfi.adapter.DialogListAdapter;
import com.google.android.material.textfield.TextInputEditText;

import java.util.ArrayList;

import org.json.JSONObject;

public final class DialogUtils$$ExternalSyntheticLambda43 implements DialogListAdapter.OnItemClickListener {
    public final Context f$0;
    public final TextInputEditText f$1;
    public final Dialog f$2;
    public final DialogUtils.OnDialogListDismissListener2 f$3;
    public final ArrayList f$4;

    /**
     * The five arguments are kept in final fields in parameter order and never reassigned.
     */
    public DialogUtils$$ExternalSyntheticLambda43(Context context, TextInputEditText textInputEditText, Dialog dialog, DialogUtils.OnDialogListDismissListener2 onDialogListDismissListener2, ArrayList arrayList) {
        this.f$0 = context;
        this.f$1 = textInputEditText;
        this.f$2 = dialog;
        this.f$3 = onDialogListDismissListener2;
        this.f$4 = arrayList;
    }

    @Override // com.syderia.smartfi.adapter.DialogListAdapter.OnItemClickListener
    public final void onItemClicked(int i, JSONObject jSONObject) {
        // The clicked index and its JSONObject follow the five stored values.
        DialogUtils._lambda$showDialogListSearch2$20(this.f$0, this.f$1, this.f$2, this.f$3, this.f$4, i, jSONObject);
    }
}
