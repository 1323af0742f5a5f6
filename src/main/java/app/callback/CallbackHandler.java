package app.callback;

import android.app.Activity;
import android.content.Context;
import android.widget.Toast;

import com.evrinix.watermakercam.LoginActivity;
import com.evrinix.watermakercam.protocol.MeActivity;

import org.json.JSONObject;

import app.ui.AppPrefs;
import core.AppContext;
import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Handles a reply of the app's server. The reply is JSON with {@code code} (0 is success) and
 * {@code msg}; login adds {@code token}, the VIP flag fetch {@code vipFlag}, the order {@code paid}.
 * Kind 0 login (target LoginActivity), 1 register (RegisterActivity), 2 VIP flag (no target),
 * 3 order (VipActivity), 4 account delete (MeActivity). A failed call or an error reply shows its
 * message and changes nothing.
 */
public final class CallbackHandler implements Callback<ResponseBody> {
    public final int kind;
    public final Object target;

    public CallbackHandler(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
        JSONObject reply;
        try {
            ResponseBody body = response.isSuccessful() ? response.body() : response.errorBody();
            reply = new JSONObject(body == null ? "{}" : body.string());
        } catch (Exception e) {
            toast("请求失败：" + response.code());
            return;
        }
        String message = reply.optString("msg", "请求失败");
        if (!response.isSuccessful() || reply.optInt("code", -1) != 0) {
            toast(message);
            return;
        }
        switch (kind) {
            case 0:
                // The stored token is the login; the phone goes with the VIP and order requests.
                AppPrefs.prefs.edit().putString("token", reply.optString("token"))
                        .putString("phone", reply.optString("phone")).apply();
                toast(message);
                ((Activity) target).finish();
                return;
            case 1:
                // Registered: the user logs in next.
                toast(message);
                ((Activity) target).finish();
                LoginActivity.start((Context) target);
                return;
            case 2:
                AppPrefs.prefs.edit().putInt("vip_flag", reply.optInt("vipFlag", 0)).apply();
                return;
            case 3:
                // No payment is made here: the flag only ever comes from the server's getVipFlag reply.
                toast(message);
                if (reply.optBoolean("paid")) {
                    AppPrefs.fetchVipFlag();
                }
                return;
            default:
                // The VIP status goes with the account.
                AppPrefs.prefs.edit().putString("token", "").putInt("vip_flag", 0).apply();
                toast(message);
                ((MeActivity) target).showAccount();
        }
    }

    @Override
    public void onFailure(Call<ResponseBody> call, Throwable t) {
        toast("网络错误：" + t.getMessage());
    }

    private void toast(String message) {
        Context context = target instanceof Context ? (Context) target : AppContext.getContext();
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }
}
