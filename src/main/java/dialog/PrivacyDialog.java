package dialog;

import android.app.Dialog;
import android.content.Context;

/** Base of the first-run consent dialog: a plain Dialog with the given theme (0 is the default). */
public class PrivacyDialog extends Dialog {
    public PrivacyDialog(Context context, int themeResId) {
        super(context, themeResId);
    }
}
