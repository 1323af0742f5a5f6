/*
 * Copies an input field's text into RegisterActivity on every change: kind 0 writes phone and any
 * other kind writes password. RegisterClickListener reads these fields when validating.
 */
package app.ui;

import android.text.Editable;
import android.text.TextWatcher;

import com.evrinix.watermakercam.RegisterActivity;

public final class RegisterTextWatcher implements TextWatcher {
    public final int kind;
    public final RegisterActivity activity;

    public RegisterTextWatcher(RegisterActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
    }

    @Override
    public final void beforeTextChanged(CharSequence sequence, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence sequence, int start, int before, int count) {
        int kind = this.kind;
        RegisterActivity activity = this.activity;
        switch (kind) {
            case 0:
                // String.valueOf turns a null sequence into the text "null" instead of failing.
                activity.phone = String.valueOf(sequence);
                return;
            default:
                activity.password = String.valueOf(sequence);
                return;
        }
    }
}
