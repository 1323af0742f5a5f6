/*
 * Wraps the CameraX camera screen's views. bind first checks that every required child id exists,
 * then looks each view up and passes them to a private constructor. That makes bind the only way
 * to get an instance. The fields are final and public.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.camera.view.PreviewView;
import androidx.viewbinding.ViewBindings;

import com.evrinix.watermakercam.R;
import com.evrinix.watermakercam.widget.WatermarkView;

/**
 * Binding for activity_main, the CameraX camera screen (MainActivity).
 */
public final class ActivityMainBinding implements binding.BaseViewHolder {

    public final RelativeLayout root;
    public final ImageView settingIv;
    public final ImageView torchIv;
    public final ImageView switchIv;
    public final AppCompatButton albumBtn;
    public final AppCompatButton captureBtn;
    public final AppCompatButton watermarkBtn;
    public final WatermarkView watermarkView;
    public final PreviewView preview;

    /**
     * Private, so bind is the only caller, and only after every id has passed its check.
     */
    private ActivityMainBinding(@NonNull RelativeLayout root, @NonNull ImageView settingIv, @NonNull ImageView torchIv,
                                @NonNull ImageView switchIv, @NonNull AppCompatButton albumBtn, @NonNull AppCompatButton captureBtn,
                                @NonNull AppCompatButton watermarkBtn, @NonNull WatermarkView watermarkView, @NonNull PreviewView preview) {
        this.root = root;
        this.settingIv = settingIv;
        this.torchIv = torchIv;
        this.switchIv = switchIv;
        this.albumBtn = albumBtn;
        this.captureBtn = captureBtn;
        this.watermarkBtn = watermarkBtn;
        this.watermarkView = watermarkView;
        this.preview = preview;
    }

    /** Binds an inflated activity_main; a missing view fails with its resource name. */
    @NonNull
    public static ActivityMainBinding bind(@NonNull View root) {
        // The order of this array only decides which missing id is reported. For example, if both
        // torch_iv and preview are absent, the exception names torch_iv.
        int[] ids = {R.id.setting_iv, R.id.torch_iv, R.id.switch_iv, R.id.album_btn, R.id.capture_btn,
                R.id.watermark_btn, R.id.watermark_view, R.id.preview};
        for (int id : ids) {
            if (ViewBindings.findChildViewById(root, id) == null) {
                // The message ends with the full resource name from getResourceName, in
                // package:id/name form. A layout lacking watermark_view therefore names that id
                // instead of failing later with a bare null.
                throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
            }
        }
        // The cast throws ClassCastException if the inflated root is not a RelativeLayout. Each
        // findViewById result is cast to its parameter's type, so a view of the wrong class also
        // fails here.
        return new ActivityMainBinding((RelativeLayout) root, root.findViewById(R.id.setting_iv), root.findViewById(R.id.torch_iv),
                root.findViewById(R.id.switch_iv), root.findViewById(R.id.album_btn), root.findViewById(R.id.capture_btn),
                root.findViewById(R.id.watermark_btn), root.findViewById(R.id.watermark_view), root.findViewById(R.id.preview));
    }

    @Override
    public final View root() {
        return this.root;
    }
}
