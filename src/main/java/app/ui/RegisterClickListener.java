/*
 * One click listener class serving three RegisterActivity controls, chosen by kind at
 * construction. Kind 0 closes the screen, kind 1 closes it and opens LoginActivity, and any other
 * kind checks the phone and password fields, which RegisterTextWatcher keeps current, before
 * posting a JSON registration request. A failed check or an unticked agreement box ends in a short
 * Toast; a sent request is answered through CallbackHandler with kind 1.
 */
package app.ui;

import app.callback.CallbackHandler;
import network.HttpClient;
import okhttp3.MediaType;
import okhttp3.RequestBody;

import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import com.evrinix.watermakercam.LoginActivity;
import com.evrinix.watermakercam.RegisterActivity;

import java.util.regex.Pattern;

import org.json.JSONObject;

import kotlin.jvm.internal.Intrinsics;

public final class RegisterClickListener implements View.OnClickListener {
    public final int kind;
    public final RegisterActivity activity;

    public RegisterClickListener(RegisterActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        try {
            int kind = this.kind;
            RegisterActivity activity = this.activity;
            switch (kind) {
                case 0:
                    {
                        Intrinsics.checkNotNullParameter(activity, "this$0");
                        activity.finish();
                        return;
                    }
                case 1:
                    {
                        Intrinsics.checkNotNullParameter(activity, "this$0");
                        activity.finish();
                        // finish only marks the activity to close, so it remains a valid context
                        // for starting LoginActivity afterwards.
                        LoginActivity.start(activity);
                        return;
                    }
                default:
                    {
                        Intrinsics.checkNotNullParameter(activity, "this$0");
                        InputMethodManager inputMethodManager = activity.imm;
                        // imm must be initialised before the first submit click or this throws.
                        if (inputMethodManager == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("imm");
                            throw null;
                        }
                        // The keyboard is hidden on every submit attempt, whether or not
                        // validation passes.
                        inputMethodManager.hideSoftInputFromWindow(activity.getBinding().phoneInput.getWindowToken(), 0);
                        String message;
                        // Checks run in the order phone, password, agreement, and the first one
                        // that fails picks the message; the phone must match phonePattern as a
                        // whole, not just contain a match.
                        if (!activity.phonePattern.matcher(activity.phone).matches()) {
                            message = "请输入正确的手机号码";
                        } else if ((activity.password.length() == 0 ? 1 : 0) != 0) {
                            message = "请输入登录密码";
                        } else {
                            if (activity.getBinding().agreeCheckBox.isChecked()) {
                                // The body pairs a fixed app code and platform tag with the phone
                                // and password as entered.
                                JSONObject object = new JSONObject();
                                object.put("appCode", "watermakercam");
                                object.put("phone", activity.phone);
                                object.put("password", activity.password);
                                object.put("platform", "xiaomi");
                                String json = object.toString();
                                Intrinsics.checkNotNullExpressionValue(json, "jsonObject.toString()");
                                RequestBody body = RequestBody.create(json, MediaType.get("application/json"));
                                HttpClient.api().post("https://www.service.example/app/member/registerMember", body)
                                        .enqueue(new CallbackHandler(1, activity));
                                return;
                            }
                            message = "请同意用户协议与隐私政策";
                        }
                        // Toast duration 0 is LENGTH_SHORT.
                        Toast.makeText(activity, message, 0).show();
                        return;
                    }
            }
        } catch (Throwable e) {
            // Checked exceptions from building the JSON escape unwrapped under their original
            // type.
            throw sneakyThrow(e);
        }
    }

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        throw (T) throwable;
    }
}
