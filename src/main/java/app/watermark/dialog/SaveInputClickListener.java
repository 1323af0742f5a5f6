/*
 * Handles the confirm tap of InputDialog. Empty input gets a short toast and leaves the dialog
 * open. Otherwise the typed text is written into the chosen option of the captured template
 * handler, the handler's items are rebuilt, the picker's row is redrawn if the picker is found,
 * and the input dialog closes.
 */
package app.watermark.dialog;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.RecyclerImageBinding;

import app.form.FormFragment;

import app.model.WatermarkOption;

import android.view.View;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class SaveInputClickListener implements View.OnClickListener {
    public final InputDialog inputDialog;
    public final FormFragment watermark;
    public final int position;

    public SaveInputClickListener(InputDialog dialog, FormFragment watermark, int position) {
        super();
        this.inputDialog = dialog;
        this.watermark = watermark;
        this.position = position;
    }

    @Override  // android.view.View$OnClickListener
    public final void onClick(View it) {
        boolean empty;
        int defaultIndex = InputDialog.defaultIndex;
        InputDialog inputDialog = this.inputDialog;
        // Each check throws NullPointerException on a null captured reference before any view is
        // read.
        Intrinsics.checkNotNullParameter(inputDialog, "this$0");
        FormFragment watermark = this.watermark;
        Intrinsics.checkNotNullParameter(watermark, "$watermark");
        CharSequence text = inputDialog.getBinding().inputText.getText();
        // Null or zero-length text counts as empty; a single space has length 1 and is saved.
        if(text != null) {
            empty = text.length() == 0 ? true : false;
        }
        else {
            empty = true;
        }

        if(empty) {
            Toast.makeText(inputDialog.requireContext(), "\u5185\u5bb9\u4e3a\u7a7a", 0).show();
        }
        else {
            List items = watermark.getItems();
            int position = this.position;
            // Saving the entry whose key equals this fixed string also clears showTime on the
            // handler.
            if(Intrinsics.areEqual(((WatermarkOption)items.get(position)).key, "\u65f6\u95f4")) {
                watermark.showTime = false;
            }

            WatermarkOption option = (WatermarkOption)watermark.getItems().get(position);
            String value = String.valueOf(inputDialog.getBinding().inputText.getText());
            option.getClass();
            option.value = value;
            watermark.populateItems();
            RecyclerView.Adapter adapter;

            // Searches the manager this dialog was shown from, which showInputDialog makes the
            // picker's parent manager; if nothing is found, the template is still updated but no
            // row is refreshed.
            Fragment fragment = inputDialog.getParentFragmentManager().findFragmentByTag("EditDialog");
            if(fragment != null) {
                adapter = ((RecyclerImageBinding)((WatermarkPickerDialog)fragment).binding.getValue()).recycler.getAdapter();
            }
            else {
                adapter = null;
            }

            if(adapter != null) {
                adapter.notifyItemChanged(position);
            }

            inputDialog.dismiss();
        }
    }
}
