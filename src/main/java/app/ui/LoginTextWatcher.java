/*
 * Copies the login form's text into LoginActivity on every edit. Kind 0 writes activity.phone and
 * any other kind writes activity.password. LoginClickListener reads these fields when login is
 * tapped, so they must stay current.
 */
package app.ui;

import android.text.Editable;
import android.text.TextWatcher;

import com.evrinix.watermakercam.LoginActivity;

public final class LoginTextWatcher implements TextWatcher {
    public final int kind;
    public final LoginActivity activity;

    public LoginTextWatcher(LoginActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override // android.text.TextWatcher
    public final void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    @Override // android.text.TextWatcher
    public final void afterTextChanged(Editable editable) {
    }

    @Override // android.text.TextWatcher
    public final void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        // The whole current text is copied each time rather than the changed range, so the field
        // always equals the box's content.
        switch (this.kind) {
            case 0:
                activity.phone = String.valueOf(charSequence);
                return;
            default:
                activity.password = String.valueOf(charSequence);
                return;
        }
    }
}
