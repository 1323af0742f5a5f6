/*
 * Opens the protocol screen from the registration activity when a span of text is tapped; the int
 * type chosen at construction decides which page is shown.
 */
package app.ui;

import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;

import com.evrinix.watermakercam.RegisterActivity;
import com.evrinix.watermakercam.protocol.ProtocolActivity;

import core.AppContext;

import kotlin.jvm.internal.Intrinsics;

public final class AgreementSpan extends ClickableSpan {
    public final int type;

    public final RegisterActivity activity;

    public AgreementSpan(RegisterActivity activity, int type) {
        super();
        this.type = type;
        this.activity = activity;
    }

    @Override // android.text.style.ClickableSpan
    public final void onClick(View view) {
        // Type 0 passes 2 to AppContext.showProtocol and every other type passes 1, so only 0 is
        // special; the widget null check runs first in both branches.
        switch (this.type) {
            case 0:
                Intrinsics.checkNotNullParameter(view, "widget");
                AppContext.showProtocol(this.activity, 2);
                return;
            default:
                Intrinsics.checkNotNullParameter(view, "widget");
                AppContext.showProtocol(this.activity, 1);
                return;
        }
    }
}
