/*
 * Builds a non-cancelable agreement dialog. It inflates dialog_protocol, stretches the window to
 * full width, wires the refuse and accept buttons, and fills the content text with clickable user
 * agreement and privacy policy titles followed by two SDK data-collection notices. Refusing goes
 * through ActionClickListener kind 1, which finishes the context as a LauncherActivity, so the
 * dialog must be created with that activity. Accepting is handled by a DispatchClickListener that
 * receives both the context and this dialog.
 */
package app.ui3;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evrinix.watermakercam.R;

import dialog.PrivacyDialog;

import app.editor.DispatchClickListener;

import androidx.viewbinding.ViewBindings;

public final class ProtocolDialog extends PrivacyDialog {
    public static final int DEFAULT_VALUE;
        
        static {
            DEFAULT_VALUE = 0;
        }

        public ProtocolDialog(Context context) {
            super(context, 0);
            AgreementSpan userAgreementSpan;
            AgreementSpan privacyPolicySpan;
            SpannableStringBuilder spannableString;
            
            WindowManager.LayoutParams layoutParams = null;
            View root = getLayoutInflater().inflate(R.layout.dialog_protocol, null, false);
            
            // i is updated before each lookup, so the exception at the end can name the missing
            // view.
            int i = R.id.accept_btn;
            View buttonAccept = (Button) ViewBindings.findChildViewById(root, R.id.accept_btn);
            if (buttonAccept != null) {
                i = R.id.content_tv;
                TextView contentView = ViewBindings.findChildViewById(root, R.id.content_tv);
                if (contentView != null) {
                    i = R.id.refuse_btn;
                    View buttonReject = (Button) ViewBindings.findChildViewById(root, R.id.refuse_btn);
                    if (buttonReject != null) {
                        LinearLayout rootLayout = (LinearLayout) root;
                        
                        setContentView(rootLayout);
                        // With both cancel paths off, the back key and outside touches do not
                        // close the dialog, which leaves the two buttons as the only way out.
                        setCancelable(false);
                        setCanceledOnTouchOutside(false);
                        // Width is set to match the parent and height to wrap the content; when
                        // the window or its attributes are null, layoutParams stays null.
                        Window window = getWindow();
                        if (window != null) {
                            WindowManager.LayoutParams attributes = window.getAttributes();
                            if (attributes != null) {
                                attributes.width = -1;
                                attributes.height = -2;
                                layoutParams = attributes;
                            }
                        }
                        Window window2 = getWindow();
                        if (window2 != null) {
                            window2.setAttributes(layoutParams);
                        }
                        buttonReject.setOnClickListener(new ActionClickListener(context, 1));
                        buttonAccept.setOnClickListener(new DispatchClickListener(2, context, this));
                        // The span kinds cross over with their pages: userAgreementSpan uses kind
                        // 1, which passes 1 to showProtocol, and privacyPolicySpan uses kind 0,
                        // which passes 2.
                        userAgreementSpan = new AgreementSpan(context, 1);
                        privacyPolicySpan = new AgreementSpan(context, 0);
                        spannableString = new SpannableStringBuilder();
                        CharSequence text = "感谢您选择工作时间打卡水印相机软件。 为使用我们的产品和服务，您应当阅读并遵守";
                        spannableString.append(text);
                        // The start is read after the intro is appended and the end after the
                        // title, so each span covers exactly its title. The 39-character intro
                        // puts the user agreement at 39 to 45, and after the one-character joiner
                        // the privacy title spans 46 to 52.
                        int agreementStart = spannableString.length();
                        text = "《用户协议》";
                        spannableString.append(text);
                        // With SPAN_EXCLUSIVE_EXCLUSIVE, text appended afterwards
                        // stays outside the clickable range.
                        spannableString.setSpan(userAgreementSpan, agreementStart, spannableString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        text = "和";
                        spannableString.append(text);
                        int privacyStart = spannableString.length();
                        String privacyTitle = "《隐私政策》";
                        spannableString.append(privacyTitle);
                        spannableString.setSpan(privacyPolicySpan, privacyStart, spannableString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        // The newline after the period and the leading newline of each notice
                        // leave a blank line between paragraphs.
                        text = "。\n";
                        spannableString.append(text);
                        // The two notices carry no spans, so only the two titles respond to taps.
                        text = "\n此App集成的高德定位SDK会收集位置信息（经纬度、精确位置、粗略位置）、应用安装列表、设备信息【如IP 地址、GNSS信息、WiFi状态、WiFi参数、WiFi列表、SSID、BSSID、基站信息、WiFi信号强度的信息、蓝牙信息、传感器信息（矢量、加速度、压力）、设备信号强度信息、外部存储目录】、设备标识信息（IDFA、OAID）、当前应用信息（应用名、应用版本号）、设备参数及系统信息（系统属性、设备型号、操作系统、运营商信息），用于向用户提供定位服务，添加含有地理位置的水印，但我们自己并不存储和使用此信息。\n";
                        spannableString.append(text);
                        String adSdkNotice = "\n此App集成的穿山甲SDK会收集SD卡数据、无线网SSID名称、WiFi路由器MAC地址（BSSID）、设备的MAC地址、IP地址、AndroidID、OAID、设备标识符（如IMEI、IMSI、ICCID、GAID（仅GMS服务）、MEID、设备序列号build_serial，具体字段因软硬件版本不同而存在差异）、软件列表信息、传感器信息、运营商信息、设备时区、sim卡信息，用于应用下载广告投放及广告素材存储、监测归因、反作弊、统计分析、减少App崩溃、提供可靠稳定的服务，但我们自己并不存储和使用此信息。\n";
                        spannableString.append(adSdkNotice);
                        contentView.setText((CharSequence) spannableString);
                        // LinkMovementMethod routes taps on the text to each ClickableSpan's
                        // onClick; without it the titles would not react.
                        contentView.setMovementMethod(LinkMovementMethod.getInstance());
                        return;
                    }
                }
            }
            // Reached when any of the three views is missing; i names the id that failed.
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(i)));
        }
    }
