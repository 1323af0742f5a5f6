/*
 * Builds the main camera screen's view binding for kind 0, or a density-scaled pixel offset for
 * any other kind. Kind 0 inflates activity_main2 without a parent and looks up each required child
 * in turn. Each lookup is nested under the success of the one before it. One id variable tracks
 * the lookup in progress, so when a view is missing the shared fallthrough names exactly that view
 * in a NullPointerException.
 */
package app.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBindings;

import app.binding.ActivityMain2Binding;

import com.evrinix.watermakercam.MainActivity2;
import com.evrinix.watermakercam.R;
import com.evrinix.watermakercam.widget.AutoFitSurfaceView;
import com.evrinix.watermakercam.widget.WatermarkView;

public final class MainViewBindingFactory implements kotlin.jvm.functions.Function0<Object> {
    /**
     * 0 selects the binding; any other value selects the scaled offset.
     */
    public final int kind;
    public final MainActivity2 activity;

    public MainViewBindingFactory(MainActivity2 activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        int i = this.kind;
        MainActivity2 obj = this.activity;
        switch (i) {
            case 0:
                // A null parent with attach false returns the bare tree. Its root is cast to
                // RelativeLayout below, so the layout's root element must be a RelativeLayout.
                View inflate = obj.getLayoutInflater().inflate(R.layout.activity_main2, null, false);
                // i2 is reassigned before each lookup, so at the throw it holds the id that came
                // back null. For example, if capture_btn is absent, i2 is R.id.capture_btn and the
                // message ends with that view's resource name.
                int i2 = R.id.album_btn;
                AppCompatButton appCompatButton = ViewBindings.findChildViewById(inflate, R.id.album_btn);
                if (appCompatButton != null) {
                    i2 = R.id.capture_btn;
                    AppCompatButton appCompatButton2 = ViewBindings.findChildViewById(inflate, R.id.capture_btn);
                    if (appCompatButton2 != null) {
                        i2 = R.id.container_fcv;
                        FragmentContainerView fragmentContainerView = ViewBindings.findChildViewById(inflate, R.id.container_fcv);
                        if (fragmentContainerView != null) {
                            i2 = R.id.finger_img;
                            ImageView imageView = ViewBindings.findChildViewById(inflate, R.id.finger_img);
                            if (imageView != null) {
                                i2 = R.id.first_finger_bg;
                                RelativeLayout relativeLayout = ViewBindings.findChildViewById(inflate, R.id.first_finger_bg);
                                if (relativeLayout != null) {
                                    i2 = R.id.font_btn;
                                    AppCompatButton appCompatButton3 = ViewBindings.findChildViewById(inflate, R.id.font_btn);
                                    if (appCompatButton3 != null) {
                                        i2 = R.id.location_btn;
                                        AppCompatButton appCompatButton4 = ViewBindings.findChildViewById(inflate, R.id.location_btn);
                                        if (appCompatButton4 != null) {
                                            i2 = R.id.preview;
                                            // findChildViewById's result is cast to the variable's
                                            // type, so a view of another class at this id fails
                                            // with ClassCastException rather than null.
                                            AutoFitSurfaceView autoFitSurfaceView = ViewBindings.findChildViewById(inflate, R.id.preview);
                                            if (autoFitSurfaceView != null) {
                                                i2 = R.id.setting_iv;
                                                ImageView imageView2 = ViewBindings.findChildViewById(inflate, R.id.setting_iv);
                                                if (imageView2 != null) {
                                                    i2 = R.id.snap_finger_img;
                                                    ImageView imageView3 = ViewBindings.findChildViewById(inflate, R.id.snap_finger_img);
                                                    if (imageView3 != null) {
                                                        i2 = R.id.switch_iv;
                                                        ImageView imageView4 = ViewBindings.findChildViewById(inflate, R.id.switch_iv);
                                                        if (imageView4 != null) {
                                                            i2 = R.id.torch_iv;
                                                            ImageView imageView5 = ViewBindings.findChildViewById(inflate, R.id.torch_iv);
                                                            if (imageView5 != null) {
                                                                i2 = R.id.watermark_btn;
                                                                AppCompatButton appCompatButton5 = ViewBindings.findChildViewById(inflate, R.id.watermark_btn);
                                                                if (appCompatButton5 != null) {
                                                                    i2 = R.id.watermark_view;
                                                                    // watermark_view is only required to exist. It is
                                                                    // not passed to ActivityMain2Binding.
                                                                    if ((WatermarkView) ViewBindings.findChildViewById(inflate, R.id.watermark_view) != null) {
                                                                        // Thirteen children follow the root, and their order
                                                                        // must match ActivityMain2Binding's constructor
                                                                        // parameters.
                                                                        return new ActivityMain2Binding((RelativeLayout) inflate, appCompatButton, appCompatButton2, fragmentContainerView, imageView, relativeLayout, appCompatButton3, appCompatButton4, autoFitSurfaceView, imageView2, imageView3, imageView4, imageView5, appCompatButton5);
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // Reached only when a lookup fails, since the full-success path returns above.
                // getResourceName gives the full package:type/entry name for the message.
                String resourceName = inflate.getResources().getResourceName(i2);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            default:
                float f = obj.getResources().getDisplayMetrics().density;
                // Converts -300 dp to pixels and returns the result boxed as a Float. For example,
                // density 2.0 gives -600.0 and density 3.0 gives -900.0.
                return -300 * f;
        }
    }
}
