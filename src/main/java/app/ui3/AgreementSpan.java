/*
 * Clickable text span that opens a protocol page through AppContext.showProtocol when its text is
 * tapped. ProtocolDialog places kind 1 over the user agreement title, which passes 1, and kind 0
 * over the privacy policy title, which passes 2.
 */
package app.ui3;

import android.content.Context;
import android.text.style.ClickableSpan;
import android.view.View;

import core.AppContext;

public final class AgreementSpan extends ClickableSpan {
    public final int kind;
    public final Context context;
            @Override // android.text.style.ClickableSpan
            public final void onClick(View view) {
                switch (kind) {
                case 0: {
                    AppContext.showProtocol(context, 2);
                    return;
                }
                default: {
                    AppContext.showProtocol(context, 1);
                    return;
                }
                }
            }

            public AgreementSpan(Context context, int kind) {
                super();
                this.kind = kind;
                this.context = context;
            }
        }
