package core;

import android.content.Context;

import com.evrinix.watermakercam.App;
import com.evrinix.watermakercam.protocol.ProtocolActivity;

/** The app-wide context, and the opener of the protocol pages (1 user agreement, 2 privacy policy). */
public final class AppContext {
    private AppContext() {
    }

    public static Context getContext() {
        return App.instance;
    }

    public static void showProtocol(Context context, int type) {
        ProtocolActivity.start(context, type);
    }
}
