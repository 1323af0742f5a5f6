/*
 * Edits one option of the current template in a full-width dialog at the bottom of the screen.
 * onViewCreated reads the option index from the arguments, fills the title, hint and text field
 * from that entry, and gives the confirm tap to SaveInputClickListener. That listener reads the
 * typed text back through getBinding, so both sides use the same lazily built binding.
 */
package app.watermark.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.fragment.app.DialogFragment;

import com.evrinix.watermakercam.R;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;

import app.binding.InputDialogBinding;

import app.form.FormFragment;

import app.model.WatermarkOption;
import app.model.WatermarkStyles;

import app.ui.ClickHandler;
import app.ui.ViewBindingFactory;

/**
 * Single-field editor for one option of the current template, chosen by the "OPTION_POSITION"
 * argument.
 */
public final class InputDialog extends DialogFragment {
    public static final int defaultIndex;
    /**
     * Built on the first getValue and then kept, so onCreateView and every later getBinding call
     * see one binding instance.
     */
    public final Lazy binding;

    static {
        defaultIndex = 0;
    }

    public InputDialog() {
        super();
        this.binding = LazyKt.lazy(new ViewBindingFactory(5, ((Object)this)));
    }

    public final InputDialogBinding getBinding() {
        return (InputDialogBinding)this.binding.getValue();
    }

    @Override  // androidx.fragment.app.DialogFragment
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        // Must run before super.onCreateDialog, which builds the Dialog with the theme that
        // setStyle stores; style 0 is the normal style.
        this.setStyle(0, R.style.Dialog_Input);
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        Window window = dialog.getWindow();
        WindowManager.LayoutParams attributes;
        // -1 is MATCH_PARENT, -2 is WRAP_CONTENT and 80 is Gravity.BOTTOM, so the dialog spans the
        // width at the bottom.
        if(window != null && (attributes = window.getAttributes()) != null) {
            attributes.width = -1;
            attributes.height = -2;
            attributes.gravity = 80;
        }
        else {
            attributes = null;
        }

        Window dialogWindow = dialog.getWindow();
        if(dialogWindow != null) {
            dialogWindow.setAttributes(attributes);
        }

        return dialog;
    }

    @Override  // androidx.fragment.app.DialogFragment
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        return this.getBinding().root;
    }

    @Override  // androidx.fragment.app.DialogFragment
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        FormFragment watermark = WatermarkStyles.currentTemplate.handler;
        Bundle arguments = this.getArguments();
        // With no arguments, index 0 is edited; an index past the item list makes get throw
        // IndexOutOfBoundsException.
        int position = 0;

        if(arguments != null) {
            position = arguments.getInt("OPTION_POSITION");
        }

        // The title is the key with each copy of one fixed character removed, and the hint is a
        // fixed prefix followed by that title.
        String label = ((WatermarkOption)watermark.getItems().get(position)).key.replace("\uFF1A", "");
        String value = ((WatermarkOption)watermark.getItems().get(position)).value;
        String hint = "\u8BF7\u8F93\u5165" + label;
        this.getBinding().titleText.setText(label);
        this.getBinding().inputText.setHint(((CharSequence)hint));
        this.getBinding().inputText.setText(((CharSequence)value));
        this.getBinding().inputText.requestFocus();
        this.getBinding().cancelButton.setOnClickListener(new ClickHandler(3, ((Object)this)));
        this.getBinding().confirmButton.setOnClickListener(new SaveInputClickListener(this, watermark, position));
    }
}
