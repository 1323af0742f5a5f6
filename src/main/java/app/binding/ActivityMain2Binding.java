/*
 * Holds the camera screen's views as final public fields, set once by the constructor. root()
 * returns the layout's top RelativeLayout to satisfy BaseViewHolder. Unlike ActivityMainBinding,
 * this class has no bind method. The caller must find each view itself and pass it in.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.fragment.app.FragmentContainerView;

import com.evrinix.watermakercam.widget.AutoFitSurfaceView;

/**
 * Binding for activity_main2, the camera screen. Arguments come in the layout's id order.
 */
public final class ActivityMain2Binding implements binding.BaseViewHolder {

    /**
     * Top view of the layout. root() returns this same object, typed as View.
     */
    public final RelativeLayout root;
    /** album_btn */
    public final AppCompatButton galleryButton;
    /** capture_btn */
    public final AppCompatButton shutterButton;
    /** container_fcv: hosts the current template's watermark fragment. */
    public final FragmentContainerView watermarkContainer;
    /** finger_img: the finger that bobs while camera permission is missing. */
    public final ImageView fingerImage;
    /** first_finger_bg: the first-run hint overlay. */
    public final RelativeLayout cameraHintView;
    /**
     * Receives the fontBtn argument.
     */
    public final AppCompatButton fontButton;
    /**
     * Receives the locationBtn argument.
     */
    public final AppCompatButton locationButton;
    /** preview */
    public final AutoFitSurfaceView surfaceView;
    /** setting_iv */
    public final ImageView meButton;
    /** snap_finger_img: tapping it asks for camera permission. */
    public final ImageView actionButton;
    /** switch_iv */
    public final ImageView switchCameraButton;
    /** torch_iv */
    public final ImageView flashButton;
    /**
     * Receives watermarkBtn, the last constructor argument.
     */
    public final AppCompatButton watermarkButton;

    /**
     * Arguments are positional. Five are AppCompatButton and five are ImageView, so swapping two
     * of the same type still compiles and wires code to the wrong view. Several fields are renamed
     * from their parameters: for example, settingIv becomes meButton and snapFingerImg becomes
     * actionButton.
     */
    public ActivityMain2Binding(@NonNull RelativeLayout root, @NonNull AppCompatButton albumBtn, @NonNull AppCompatButton captureBtn,
                       @NonNull FragmentContainerView containerFcv, @NonNull ImageView fingerImg, @NonNull RelativeLayout firstFingerBg,
                       @NonNull AppCompatButton fontBtn, @NonNull AppCompatButton locationBtn, @NonNull AutoFitSurfaceView preview,
                       @NonNull ImageView settingIv, @NonNull ImageView snapFingerImg, @NonNull ImageView switchIv,
                       @NonNull ImageView torchIv, @NonNull AppCompatButton watermarkBtn) {
        this.root = root;
        this.galleryButton = albumBtn;
        this.shutterButton = captureBtn;
        this.watermarkContainer = containerFcv;
        this.fingerImage = fingerImg;
        this.cameraHintView = firstFingerBg;
        this.fontButton = fontBtn;
        this.locationButton = locationBtn;
        this.surfaceView = preview;
        this.meButton = settingIv;
        this.actionButton = snapFingerImg;
        this.switchCameraButton = switchIv;
        this.flashButton = torchIv;
        this.watermarkButton = watermarkBtn;
    }

    /**
     * Returns the stored root field and does no lookup or inflation.
     */
    @Override
    public final View root() {
        return this.root;
    }
}
