/*
 * Creates one of several objects on invoke, chosen by kind from the target it was given. The
 * results are view bindings for five screens and three dialogs, a density-scaled size, or a list
 * of TLS peer certificates. Each binding kind inflates its layout without a parent, looks up the
 * required children in nested order and passes them to the binding's constructor. A per-kind id
 * variable tracks the lookup in progress, so a missing view is named in a NullPointerException.
 * Kinds 9, 10 and any other value go to resolveList, which switches on kind again to decide how
 * target yields a list.
 */
package app.ui;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import app.binding.FrameLayoutBinding;
import app.binding.InputDialogBinding;
import app.binding.LoginBinding;
import app.binding.ProtocolBinding;
import app.binding.RecyclerImageBinding;
import app.binding.RegisterBinding;
import app.binding.TabsDialogBinding;
import app.binding.VipBinding;
import app.watermark.dialog.InputDialog;
import app.watermark.dialog.WatermarkPickerDialog;
import app.watermark.dialog.WatermarkTabsDialog;

import com.google.android.material.tabs.TabLayout;
import com.evrinix.watermakercam.LauncherActivity;
import com.evrinix.watermakercam.LoginActivity;
import com.evrinix.watermakercam.R;
import com.evrinix.watermakercam.RegisterActivity;
import com.evrinix.watermakercam.VipActivity;
import com.evrinix.watermakercam.protocol.ProtocolActivity;
import com.evrinix.watermakercam.widget.WatermarkView;

import java.security.cert.Certificate;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.net.ssl.SSLPeerUnverifiedException;

import kotlin.jvm.functions.Function0;

import okhttp3.Connection;
import okhttp3.Handshake;

public final class ViewBindingFactory implements Function0<Object> {
    /**
     * Chooses both the branch and the class target must have: 0 LauncherActivity, 1 LoginActivity,
     * 2 RegisterActivity, 3 VipActivity, 4 WatermarkPickerDialog, 5 InputDialog, 6
     * WatermarkTabsDialog, 7 ProtocolActivity, 8 WatermarkView, 9 a List, 10 a Function0, and any
     * other value a Connection.
     */
    public final int kind;
    /**
     * Held as Object and cast per kind, so a target of the wrong class for its kind fails with
     * ClassCastException on invoke.
     */
    public final Object target;

    public ViewBindingFactory(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        Object obj = this.target;
        switch (this.kind) {
            case 0:
                View inflate = ((LauncherActivity) obj).getLayoutInflater().inflate(R.layout.activity_launcher, null, false);
                // activity_launcher has no required children, so only the root is checked. The
                // cast below needs that root to be a FrameLayout.
                if (inflate == null) {
                    throw new NullPointerException("rootView");
                }
                return new FrameLayoutBinding((FrameLayout) inflate);
            case 1:
                View inflate2 = ((LoginActivity) obj).getLayoutInflater().inflate(R.layout.activity_login, null, false);
                // i3 is reassigned just before each lookup, so the fallthrough names the first
                // missing view. For example, if back_iv and login_btn exist but password_et does
                // not, the message ends in password_et's resource name.
                int i3 = R.id.back_iv;
                ImageView imageView = ViewBindings.findChildViewById(inflate2, R.id.back_iv);
                if (imageView != null) {
                    i3 = R.id.login_btn;
                    AppCompatButton appCompatButton = ViewBindings.findChildViewById(inflate2, R.id.login_btn);
                    if (appCompatButton != null) {
                        i3 = R.id.password_et;
                        AppCompatEditText appCompatEditText = ViewBindings.findChildViewById(inflate2, R.id.password_et);
                        if (appCompatEditText != null) {
                            i3 = R.id.phone_et;
                            AppCompatEditText appCompatEditText2 = ViewBindings.findChildViewById(inflate2, R.id.phone_et);
                            if (appCompatEditText2 != null) {
                                i3 = R.id.register_tv;
                                TextView textView = ViewBindings.findChildViewById(inflate2, R.id.register_tv);
                                if (textView != null) {
                                    i3 = R.id.tick_cb;
                                    AppCompatCheckBox appCompatCheckBox = ViewBindings.findChildViewById(inflate2, R.id.tick_cb);
                                    if (appCompatCheckBox != null) {
                                        // Arguments follow LoginBinding's constructor order, not
                                        // the lookup order: back_iv, register_tv, login_btn,
                                        // tick_cb, password_et, phone_et, then the root as
                                        // LinearLayoutCompat.
                                        return new LoginBinding(imageView, textView, appCompatButton, appCompatCheckBox, appCompatEditText, appCompatEditText2, (LinearLayoutCompat) inflate2);
                                    }
                                }
                            }
                        }
                    }
                }
                // Reached only when a lookup returned null, since the full-success path returned
                // above.
                String resourceName = inflate2.getResources().getResourceName(i3);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            case 2:
                View inflate3 = ((RegisterActivity) obj).getLayoutInflater().inflate(R.layout.activity_register, null, false);
                int i4 = R.id.back_iv;
                ImageView imageView2 = ViewBindings.findChildViewById(inflate3, R.id.back_iv);
                if (imageView2 != null) {
                    i4 = R.id.login_tv;
                    TextView textView2 = ViewBindings.findChildViewById(inflate3, R.id.login_tv);
                    if (textView2 != null) {
                        i4 = R.id.password_et;
                        AppCompatEditText appCompatEditText3 = ViewBindings.findChildViewById(inflate3, R.id.password_et);
                        if (appCompatEditText3 != null) {
                            i4 = R.id.phone_et;
                            AppCompatEditText appCompatEditText4 = ViewBindings.findChildViewById(inflate3, R.id.phone_et);
                            if (appCompatEditText4 != null) {
                                i4 = R.id.register_btn;
                                AppCompatButton appCompatButton2 = ViewBindings.findChildViewById(inflate3, R.id.register_btn);
                                if (appCompatButton2 != null) {
                                    i4 = R.id.tick_cb;
                                    AppCompatCheckBox appCompatCheckBox2 = ViewBindings.findChildViewById(inflate3, R.id.tick_cb);
                                    if (appCompatCheckBox2 != null) {
                                        // Same shape as the login binding: back_iv, login_tv,
                                        // register_btn, tick_cb, password_et, phone_et and the
                                        // root.
                                        return new RegisterBinding(imageView2, textView2, appCompatButton2, appCompatCheckBox2, appCompatEditText3, appCompatEditText4, (LinearLayoutCompat) inflate3);
                                    }
                                }
                            }
                        }
                    }
                }
                String resourceName2 = inflate3.getResources().getResourceName(i4);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName2));
            case 3:
                View inflate4 = ((VipActivity) obj).getLayoutInflater().inflate(R.layout.activity_vip, null, false);
                int i5 = R.id.back_iv;
                ImageView imageView3 = ViewBindings.findChildViewById(inflate4, R.id.back_iv);
                if (imageView3 != null) {
                    i5 = R.id.pay_btn;
                    AppCompatButton appCompatButton3 = ViewBindings.findChildViewById(inflate4, R.id.pay_btn);
                    if (appCompatButton3 != null) {
                        i5 = R.id.protocol_tv;
                        TextView textView3 = ViewBindings.findChildViewById(inflate4, R.id.protocol_tv);
                        if (textView3 != null) {
                            i5 = R.id.type_rv;
                            RecyclerView recyclerView = ViewBindings.findChildViewById(inflate4, R.id.type_rv);
                            if (recyclerView != null) {
                                // The root comes first here, followed by back_iv, pay_btn,
                                // protocol_tv and type_rv.
                                return new VipBinding((LinearLayoutCompat) inflate4, imageView3, appCompatButton3, textView3, recyclerView);
                            }
                        }
                    }
                }
                String resourceName3 = inflate4.getResources().getResourceName(i5);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName3));
            case 4:
                View inflate5 = ((WatermarkPickerDialog) obj).getLayoutInflater().inflate(R.layout.dialog_edit, null, false);
                int i6 = R.id.close_iv;
                ImageView imageView4 = ViewBindings.findChildViewById(inflate5, R.id.close_iv);
                if (imageView4 != null) {
                    i6 = R.id.option_rv;
                    RecyclerView recyclerView2 = ViewBindings.findChildViewById(inflate5, R.id.option_rv);
                    if (recyclerView2 != null) {
                        // Needs close_iv and option_rv under a LinearLayoutCompat root; the
                        // binding takes the root first.
                        return new RecyclerImageBinding((LinearLayoutCompat) inflate5, imageView4, recyclerView2);
                    }
                }
                String resourceName4 = inflate5.getResources().getResourceName(i6);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName4));
            case 5:
                // dialog_input needs four children: cancel_tv, confirm_tv, content_et and
                // title_tv. They are passed after the root in that order.
                View inflate6 = ((InputDialog) obj).getLayoutInflater().inflate(R.layout.dialog_input, null, false);
                int i7 = R.id.cancel_tv;
                TextView textView4 = ViewBindings.findChildViewById(inflate6, R.id.cancel_tv);
                if (textView4 != null) {
                    i7 = R.id.confirm_tv;
                    TextView textView5 = ViewBindings.findChildViewById(inflate6, R.id.confirm_tv);
                    if (textView5 != null) {
                        i7 = R.id.content_et;
                        AppCompatEditText appCompatEditText5 = ViewBindings.findChildViewById(inflate6, R.id.content_et);
                        if (appCompatEditText5 != null) {
                            i7 = R.id.title_tv;
                            TextView textView6 = ViewBindings.findChildViewById(inflate6, R.id.title_tv);
                            if (textView6 != null) {
                                return new InputDialogBinding((LinearLayoutCompat) inflate6, textView4, textView5, appCompatEditText5, textView6);
                            }
                        }
                    }
                }
                String resourceName5 = inflate6.getResources().getResourceName(i7);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName5));
            case 6:
                View inflate7 = ((WatermarkTabsDialog) obj).getLayoutInflater().inflate(R.layout.dialog_watermark, null, false);
                int i8 = R.id.close_iv;
                ImageView imageView5 = ViewBindings.findChildViewById(inflate7, R.id.close_iv);
                if (imageView5 != null) {
                    i8 = R.id.tabLayout;
                    TabLayout tabLayout = ViewBindings.findChildViewById(inflate7, R.id.tabLayout);
                    if (tabLayout != null) {
                        i8 = R.id.viewPager;
                        ViewPager2 viewPager2 = ViewBindings.findChildViewById(inflate7, R.id.viewPager);
                        if (viewPager2 != null) {
                            // The root here is cast to a plain LinearLayout, so the layout's root
                            // element must be one.
                            return new TabsDialogBinding((LinearLayout) inflate7, imageView5, tabLayout, viewPager2);
                        }
                    }
                }
                String resourceName6 = inflate7.getResources().getResourceName(i8);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName6));
            case 7:
                // activity_protocol's root is also cast to LinearLayout, unlike the login and
                // register roots, which are cast to LinearLayoutCompat.
                View inflate8 = ((ProtocolActivity) obj).getLayoutInflater().inflate(R.layout.activity_protocol, null, false);
                int i9 = R.id.back_iv;
                ImageView imageView6 = ViewBindings.findChildViewById(inflate8, R.id.back_iv);
                if (imageView6 != null) {
                    i9 = R.id.content_tv;
                    TextView textView7 = ViewBindings.findChildViewById(inflate8, R.id.content_tv);
                    if (textView7 != null) {
                        i9 = R.id.title_tv;
                        TextView textView8 = ViewBindings.findChildViewById(inflate8, R.id.title_tv);
                        if (textView8 != null) {
                            return new ProtocolBinding((LinearLayout) inflate8, imageView6, textView7, textView8);
                        }
                    }
                }
                String resourceName7 = inflate8.getResources().getResourceName(i9);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName7));
            case 8:
                float f2 = ((WatermarkView) obj).getResources().getDisplayMetrics().density;
                // Converts 10 dp to whole pixels and returns it boxed as an Integer. For example,
                // density 2.75 gives 27.5, which Math.round makes 28, and density 1.5 gives 15.
                return Math.round(10.0f * f2);
            case 9:
                // Kinds 9, 10 and the default all call resolveList. It switches on the same kind,
                // so each reaches its own branch there.
                return resolveList();
            case 10:
                return resolveList();
            default:
                return resolveList();
        }
    }

    /**
     * Produces a list from target according to kind. It is public, so a direct call with any kind
     * other than 9 or 10 takes the Connection branch.
     */
    public final List resolveList() {
        int i = this.kind;
        Object obj2 = this.target;
        switch (i) {
            case 9:
                // Returns the target list object itself, through an unchecked cast.
                return (List) obj2;
            case 10: {
                List certificates;
                try {
                    // The target is called for the list. Only SSLPeerUnverifiedException is
                    // absorbed and replaced by an empty list; any other exception propagates.
                    certificates = (List) ((Function0) obj2).invoke();
                } catch (Exception e) {
                    // c() may throw SSLPeerUnverifiedException without declaring it
                    if (!(e instanceof SSLPeerUnverifiedException)) {
                        // Rethrowing e compiles because the try body declares no checked
                        // exception, so only unchecked exceptions can be caught here.
                        throw e;
                    }
                    // emptyList returns an immutable list, so callers cannot add to the list
                    // returned on this path.
                    certificates = java.util.Collections.emptyList();
                }
                return certificates;
            }
            default:
                // The target must be a Connection; its handshake supplies the certificates.
                Handshake handshake = ((Connection) obj2).handshake();
                // A connection with no TLS handshake, such as plain HTTP, returns null here and
                // stops with a NullPointerException.
                java.util.Objects.requireNonNull(handshake);
                Iterable certificates2 = handshake.peerCertificates();
                // Builds a new mutable ArrayList. Each certificate is cast as it is copied, so a
                // peer certificate that is not X.509 throws ClassCastException.
                ArrayList arrayList = new ArrayList();
                Iterator it = certificates2.iterator();
                while (it.hasNext()) {
                    arrayList.add((X509Certificate) ((Certificate) it.next()));
                }
                return arrayList;
        }
    }
}
