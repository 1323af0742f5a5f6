/*
 * Handles clicks on the VIP screen, with the int type choosing the action: type 0 closes the
 * screen, type 1 opens protocol page 1, and any other type starts a purchase. The purchase path
 * sends a user with no saved token to registration. Otherwise it builds an order from the selected
 * product, the device id and the saved phone, posts it as JSON, and leaves the reply to the
 * callback handler built with type 3 and the activity.
 */
package app.ui;

import app.callback.CallbackHandler;

import android.content.SharedPreferences;
import android.provider.Settings;
import android.text.Spanned;
import android.view.View;

import com.evrinix.watermakercam.RegisterActivity;
import com.evrinix.watermakercam.VipActivity;
import com.evrinix.watermakercam.protocol.ProtocolActivity;

import core.AppContext;
import network.HttpClient;

import java.util.UUID;
import java.util.regex.Pattern;

import org.json.JSONObject;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import kotlin.jvm.internal.Intrinsics;

public final class VipClickListener implements View.OnClickListener {
    public final int type;
    public final VipActivity activity;

    public VipClickListener(VipActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        try {
            switch (this.type) {
                case 0:
                    Intrinsics.checkNotNullParameter(this.activity, "this$0");
                    VipActivity vipActivity = this.activity;
                    vipActivity.finish();
                    return;
                case 1:
                    Intrinsics.checkNotNullParameter(this.activity, "this$0");
                    AppContext.showProtocol(this.activity, 1);
                    return;
                default:
                    VipActivity vipActivity2 = this.activity;
                    Intrinsics.checkNotNullParameter(vipActivity2, "this$0");
                    SharedPreferences sp = AppPrefs.prefs;
                    // An empty or missing token counts as not logged in, so the user goes to
                    // registration and no order is made.
                    if (Intrinsics.areEqual(sp.getString("token", ""), "")) {
                        RegisterActivity.start(vipActivity2);
                        return;
                    }
                    // The price is scaled by 10, truncated, then scaled by 10 again, so 12.5 gives
                    // 1250 and 12.57 also gives 1250; the second decimal is dropped.
                    int total = (int) (vipActivity2.selectedProduct.price * 10) * 10;
                    String uuid = UUID.randomUUID().toString();
                    Intrinsics.checkNotNullExpressionValue(uuid, "randomUUID().toString()");
                    // The 36-character UUID loses its four dashes, leaving 32 hex characters, of
                    // which the first 20 are kept.
                    String strSubstring = uuid.replace("-", "").substring(0, 20);
                    Intrinsics.checkNotNullExpressionValue(strSubstring, "this as java.lang.String\u2026ing(startIndex, endIndex)");
                    // The order number is those 20 characters, a dash and the current Unix time in
                    // whole seconds, 31 characters while the seconds value has ten digits.
                    String orderNo = strSubstring + "-" + System.currentTimeMillis() / 1000;
                    String orderMessage = "orderNo: " + orderNo;
                    System.out.println((Object) orderMessage);
                    // The device id is read from system settings here, not from the preferences
                    // file that AppPrefs.fetchVipFlag reads.
                    String androidId = Settings.System.getString(vipActivity2.getContentResolver(), "android_id");
                    String idMessage = "androidID: " + androidId;
                    System.out.println((Object) idMessage);
                    JSONObject json = new JSONObject();
                    json.put("appCode", "watermakercam");
                    json.put("platform", "xiaomi");
                    json.put("productTimeType", vipActivity2.selectedProduct.timeType);
                    json.put("outTradeNo", orderNo);
                    json.put("description", "水印打卡|会员");
                    json.put("clientIp", "1234");
                    json.put("phone", sp.getString("phone", ""));
                    json.put("deviceId", androidId);
                    json.put("total", total);
                    MediaType parsed = MediaType.get("application/json");
                    MediaType contentType = parsed;
                    String jsonString = json.toString();
                    Intrinsics.checkNotNullExpressionValue(jsonString, "jsonObject.toString()");
                    RequestBody body = RequestBody.create(jsonString, contentType);
                    // enqueue returns at once; the order result arrives later at the callback
                    // handler.
                    HttpClient.getService().unifiedOrder("https://api.watermark-cam.example/app/pay/unifiedOrder", body).enqueue(new CallbackHandler(3, vipActivity2));
                    return;
            }
        } catch (Throwable thrown) {
            // Any failure, including the checked JSONException that JSONObject.put can throw,
            // leaves the click handler unchanged through rethrow.
            throw rethrow(thrown);
        }
    }

    // Rethrows checked exceptions without wrapping them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
