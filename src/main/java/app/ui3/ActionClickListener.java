/*
 * Click listener shared by two screens: MessagePopup wires kind 0 to its enable button and
 * ProtocolDialog wires kind 1 to its refuse button. Both fields are fixed in the constructor, so
 * an instance always performs the same action.
 */
package app.ui3;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.evrinix.watermakercam.LauncherActivity;

public final class ActionClickListener implements View.OnClickListener {
    public final int kind;
    public final Context context;
        
        // kind 0 opens the app's system settings page, any other kind closes the launcher
        @Override // android.view.View.OnClickListener
        public final void onClick(View view) {
            switch (kind) {
        case 0: {
            Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
            Context settingsContext = context;
            intent.setData(Uri.fromParts("package", settingsContext.getPackageName(), null));
            // The new-task flag lets startActivity work even when the context is not an Activity.
            intent.addFlags(268435456);
            settingsContext.startActivity(intent);
                    return;
        }
        default: {
            ((LauncherActivity) context).finish();
                    return;
        }
    }
        }

        public ActionClickListener(Context context, int kind) {
            this.kind = kind;
            this.context = context;
        }
    }
