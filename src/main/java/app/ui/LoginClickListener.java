/*
 * Handles three login-screen clicks, chosen by kind: close the screen, switch to registration, or
 * check the typed credentials and send a login request. The checks read the phone and password
 * fields that LoginTextWatcher keeps current, plus the agreement checkbox. A toast names the first
 * check that fails. A form that passes is sent as a JSON body through HttpClient, and
 * CallbackHandler kind 0 handles the response.
 */
package app.ui;

import app.callback.CallbackHandler;
import network.HttpClient;

import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import com.evrinix.watermakercam.LoginActivity;
import com.evrinix.watermakercam.RegisterActivity;

import java.util.regex.Pattern;

import org.json.JSONObject;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public final class LoginClickListener implements View.OnClickListener {
    /**
     * Set at construction: 0 closes the screen, 1 goes to registration, and any other value runs
     * the login path.
     */
    public final int kind;
    public final LoginActivity activity;

    public LoginClickListener(LoginActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        try {
            switch (this.kind) {
                case 0: {
                    activity.finish();
                    return;
                }
                case 1: {
                    activity.finish();
                    // finish only schedules the close, so the activity is still a usable context
                    // for starting the registration screen right after.
                    RegisterActivity.start(activity);
                    return;
                }
                default: {
                    InputMethodManager imm = activity.imm;
                    // The keyboard is hidden before any toast or request; phoneEt's window token
                    // identifies the window the keyboard is attached to.
                    imm.hideSoftInputFromWindow(activity.getBinding().phoneEt.getWindowToken(), 0);
                    String message;
                    // The checks run in the order phone, password, agreement, and only the first
                    // failure's message is shown. For example, a bad phone number with an empty
                    // password reports only the phone.
                    if (!activity.phonePattern.matcher(activity.phone).matches()) {
                        message = "请输入正确的手机号码";
                    } else if (activity.password.length() == 0) {
                        message = "请输入登录密码";
                    } else {
                        if (activity.getBinding().tickCb.isChecked()) {
                            JSONObject jsonObject = new JSONObject();
                            jsonObject.put("appCode", "YOUR_APP_CODE");
                            jsonObject.put("phone", activity.phone);
                            jsonObject.put("password", activity.password);
                            jsonObject.put("platform", "xiaomi");
                            MediaType mediaType = MediaType.get("application/json");
                            String json = jsonObject.toString();
                            RequestBody requestBody = RequestBody.create(json, mediaType);
                            // enqueue sends the request without blocking the UI thread. The return
                            // skips the toast below, so the outcome is left to CallbackHandler.
                            HttpClient.getInstance().post("https://www.service.example/app/member/login", requestBody).enqueue(new CallbackHandler(0, activity));
                            return;
                        }
                        message = "请同意用户协议与隐私政策";
                    }
                    Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
                    return;
                }
            }
        } catch (Throwable thrown) {
            // Any failure, including a JSONException from put, passes through unchanged. The throw
            // keyword only satisfies the compiler's flow check, since sneakyThrow never returns.
            throw sneakyThrow(thrown);
        }
    }

    // JSONObject.put declares a checked exception; rethrow anything unchanged
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
