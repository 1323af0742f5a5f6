/*
 * Opens the app's preferences file once, when the class is first used, and shares it through the
 * static prefs field. It offers a reader for the stored VIP flag, a request that asks the server
 * for that flag, and a string writer. The request posts the device id and phone saved earlier in
 * the same file as JSON, and its reply goes asynchronously to the callback handler built with type
 * 2.
 */
package app.ui;

import app.callback.CallbackHandler;

import android.content.SharedPreferences;

import com.evrinix.watermakercam.App;

import core.AppContext;
import network.HttpClient;

import java.util.regex.Pattern;

import org.json.JSONObject;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import kotlin.jvm.internal.Intrinsics;

public abstract class AppPrefs {
    public static final SharedPreferences prefs;

    static {
        App app = App.instance;
        // Mode 0 is MODE_PRIVATE, so only this app can read the file.
        prefs = AppContext.getContext().getSharedPreferences("RetroCameraSP", 0);
    }

    public static int getVipFlag() {
        // Returns 0 when no flag has been stored yet.
        return prefs.getInt("vip_flag", 0);
    }

    public static void fetchVipFlag() {
        try {
            SharedPreferences sp = prefs;
            // A missing device id or phone is sent as an empty string, not left out of the JSON.
            String androidId = sp.getString("android_id", "");
            String message = "androidID: " + androidId;
            System.out.println((Object) message);
            JSONObject json = new JSONObject();
            json.put("appCode", "watermakercam");
            json.put("platform", "xiaomi");
            json.put("phone", sp.getString("phone", ""));
            json.put("deviceId", androidId);
            MediaType type = MediaType.get("application/json");
            String string = json.toString();
            Intrinsics.checkNotNullExpressionValue(string, "jsonObject.toString()");
            RequestBody body = RequestBody.create(string, type);
            HttpClient.getService().getVipFlag("https://api.watermark-cam.example/app/member/getVipFlag", body).enqueue(new CallbackHandler(2, null));
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    public static void saveString(String key, String value) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString(key, value);
        // apply() updates memory at once and writes to disk in the background without reporting a
        // failure.
        editor.apply();
    }

    // Rethrows checked exceptions without wrapping them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast is erased at run time, so the original throwable propagates as it is; the
        // RuntimeException return type lets callers write throw rethrow(...) to end a catch block.
        throw (T) thrown;
    }
}
