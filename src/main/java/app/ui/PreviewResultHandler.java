/*
 * One ActivityResultCallback class whose kind, fixed at construction, selects one of three
 * reactions in PreviewActivity. Kind 0 takes an ActivityResult and, on success, shows the returned
 * Uri in the binding's left panel. Kind 1 and any other kind take a Boolean permission grant and
 * dismiss the permission popup first; on a grant they either call onPermissionGranted or run the
 * stored pendingAction. Each branch casts the result, so the contract it is registered with must
 * match its kind.
 */
package app.ui;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.widget.ImageView;
import android.widget.PopupWindow;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import app.binding.MePreviewBinding;

import com.evrinix.watermakercam.PreviewActivity;

import kotlin.jvm.internal.Intrinsics;

public final class PreviewResultHandler<O> implements ActivityResultCallback<O> {
    public final int kind;
    public final PreviewActivity activity;

    public PreviewResultHandler(PreviewActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onActivityResult(O result) {
        int kind = this.kind;
        PreviewActivity activity = this.activity;
        switch (kind) {
            case 0:
                {
                    // A mismatched result type throws ClassCastException here, so kind 0 must be
                    // registered with an ActivityResult contract.
                    ActivityResult resultData = (ActivityResult) result;
                    Intrinsics.checkNotNullParameter(activity, "this$0");
                    // Nothing changes unless the result is non-null and its code is RESULT_OK.
                    if (resultData != null && resultData.getResultCode() == Activity.RESULT_OK) {
                        MePreviewBinding binding = activity.binding;
                        Uri uri = null;
                        // binding must be set before any successful result arrives, otherwise an
                        // uninitialised-property exception is thrown.
                        if (binding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        ImageView leftPanel = (ImageView) binding.leftPanel;
                        Intent data = resultData.getData();
                        // When the returned Intent is null, the image is set to null, which clears
                        // the panel instead of keeping the old picture.
                        leftPanel.setImageURI(data != null ? data.getData() : uri);
                    }
                    return;
                }
            case 1:
                {
                    Boolean granted = (Boolean) result;
                    Intrinsics.checkNotNullParameter(activity, "this$0");
                    // The popup is dismissed whether or not permission was granted.
                    PopupWindow popup = activity.permissionPopup;
                    if (popup != null) {
                        popup.dismiss();
                    }
                    // A null Boolean fails here with an exception instead of being unboxed.
                    Intrinsics.checkNotNullExpressionValue(granted, "granted");
                    if (granted) {
                        activity.onPermissionGranted();
                    }
                    return;
                }
            default:
                {
                    Boolean granted = (Boolean) result;
                    Intrinsics.checkNotNullParameter(activity, "this$0");
                    PopupWindow popup = activity.permissionPopup;
                    if (popup != null) {
                        popup.dismiss();
                    }
                    Intrinsics.checkNotNullExpressionValue(granted, "granted");
                    if (granted) {
                        // pendingAction runs only if it has been set; this handler does not clear
                        // it, so a later grant would run it again.
                        Runnable callback = activity.pendingAction;
                        if (callback != null) {
                            callback.run();
                        }
                    }
                    return;
                }
        }
    }
}
