/*
 * Keeps the dialog's views as final fields set once in the constructor. root() returns the
 * LinearLayoutCompat that contains them.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.LinearLayoutCompat;

/**
 * Binding for dialog_input: title, one text field, cancel and confirm.
 */
public final class InputDialogBinding implements binding.BaseViewHolder {

    public final LinearLayoutCompat root;
    public final TextView cancelButton;
    public final TextView confirmButton;
    public final AppCompatEditText inputText;
    public final TextView titleText;

    /**
     * cancelButton, confirmButton and titleText are all TextView and positional. An argument swap
     * compiles and would attach the confirm action to the wrong view.
     */
    public InputDialogBinding(@NonNull LinearLayoutCompat root, @NonNull TextView cancelButton, @NonNull TextView confirmButton, @NonNull AppCompatEditText inputText, @NonNull TextView titleText) {
        this.root = root;
        this.cancelButton = cancelButton;
        this.confirmButton = confirmButton;
        this.inputText = inputText;
        this.titleText = titleText;
    }

    @Override
    public final View root() {
        return this.root;
    }
}
