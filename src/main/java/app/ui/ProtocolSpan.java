/*
 * Makes a span of the login screen's text clickable. A tap passes the login activity and a fixed
 * protocol number to AppContext.showProtocol.
 */
package app.ui;

import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;

import core.AppContext;

import com.evrinix.watermakercam.LoginActivity;
import com.evrinix.watermakercam.protocol.ProtocolActivity;

/**
 * Kind 0 opens protocol 2 and every other kind protocol 1. Both numbers go to
 * AppContext.showProtocol unchanged.
 */
public final class ProtocolSpan extends ClickableSpan {
    /**
     * Set once at construction, so each span always passes the same number; showing both numbers
     * takes two spans.
     */
    public final int kind;
    public final LoginActivity activity;

    public ProtocolSpan(LoginActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override // android.text.style.ClickableSpan
    public final void onClick(View view) {
        switch (this.kind) {
            case 0: {
                AppContext.showProtocol(activity, 2);
                return;
            }
            default: {
                AppContext.showProtocol(activity, 1);
                return;
            }
        }
    }
}
