/*
 * Holds the registration screen's views as final fields and returns the LinearLayoutCompat top
 * view from root(). It has the same shape as LoginBinding, with root last, but different field
 * names. Code moved between the two needs its names changed.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.LinearLayoutCompat;

/**
 * Views of activity_register.
 */
public final class RegisterBinding implements binding.BaseViewHolder {

    public final ImageView backIv;
    public final TextView loginTv;
    public final AppCompatButton registerBtn;
    public final AppCompatCheckBox agreeCheckBox;
    public final AppCompatEditText passwordInput;
    public final AppCompatEditText phoneInput;
    public final LinearLayoutCompat root;

    /**
     * root is the final argument. passwordInput and phoneInput are both AppCompatEditText, and
     * only argument position tells them apart.
     */
    public RegisterBinding(@NonNull ImageView backIv, @NonNull TextView loginTv, @NonNull AppCompatButton registerBtn,
                           @NonNull AppCompatCheckBox agreeCheckBox, @NonNull AppCompatEditText passwordInput,
                           @NonNull AppCompatEditText phoneInput, @NonNull LinearLayoutCompat root) {
        this.backIv = backIv;
        this.loginTv = loginTv;
        this.registerBtn = registerBtn;
        this.agreeCheckBox = agreeCheckBox;
        this.passwordInput = passwordInput;
        this.phoneInput = phoneInput;
        this.root = root;
    }

    @Override
    public final View root() {
        return this.root;
    }
}
