/*
 * Collects the login screen's views into final public fields and exposes the LinearLayoutCompat
 * top view through root(). The constructor only stores what it is given and finds nothing itself.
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
 * Views of activity_login.
 */
public final class LoginBinding implements binding.BaseViewHolder {

    public final ImageView backIv;
    public final TextView registerTv;
    public final AppCompatButton loginBtn;
    public final AppCompatCheckBox tickCb;
    public final AppCompatEditText passwordEt;
    public final AppCompatEditText phoneEt;
    public final LinearLayoutCompat root;

    /**
     * root comes last here, unlike most bindings in this package, where it comes first. passwordEt
     * and phoneEt are both AppCompatEditText, so swapping them compiles and would mix up the two
     * inputs.
     */
    public LoginBinding(@NonNull ImageView backIv, @NonNull TextView registerTv, @NonNull AppCompatButton loginBtn,
                        @NonNull AppCompatCheckBox tickCb, @NonNull AppCompatEditText passwordEt,
                        @NonNull AppCompatEditText phoneEt, @NonNull LinearLayoutCompat root) {
        this.backIv = backIv;
        this.registerTv = registerTv;
        this.loginBtn = loginBtn;
        this.tickCb = tickCb;
        this.passwordEt = passwordEt;
        this.phoneEt = phoneEt;
        this.root = root;
    }

    @Override
    public final View root() {
        return this.root;
    }
}
