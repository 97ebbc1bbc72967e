/*
 * Opens a newly built FloatButtonDialog on the stored Context on every click of the bound view.
 */
package startup;

import android.content.Context;
import android.view.View;

import dialog.FloatButtonDialog;

public final class ContextDialogListener implements View.OnClickListener {

    public final Context context;

    public ContextDialogListener(Context context){
        this.context = context;
    }

    @Override
    public final void onClick(View v) {
        new FloatButtonDialog(context).show();
    }

}
