/*
 * Lists the current template's options in a RecyclerView inside a dialog at the bottom of the
 * screen, and opens InputDialog for the tapped row. A row tap stores its index in
 * selectedPosition. showInputDialog passes that index on as OPTION_POSITION, and RefreshOnSuccess
 * and SaveInputClickListener later redraw that single row. Two result launchers are registered at
 * construction and released in onDestroy. The dismissal is passed on to the listener given at
 * construction.
 */
package app.watermark.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;

import com.evrinix.watermakercam.R;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;

import app.binding.RecyclerImageBinding;

import app.editor.EditRowAdapter;

import app.model.WatermarkOption;
import app.model.WatermarkStyles;

import app.ui.ClickHandler;
import app.ui.ViewBindingFactory;

public final class WatermarkPickerDialog extends DialogFragment {
    public static final int defaultOption;
    /**
     * Starts at 0 and changes only on a row tap, so before any tap it points at the first option.
     */
    public int selectedPosition;
    public final DialogInterface.OnDismissListener dismissListener;
    public final Lazy binding;
    /**
     * Only the first entry, fine location, is checked before both are requested, so keep it first.
     */
    public final String[] locationPermissions;
    public final ActivityResultLauncher permissionLauncher;
    public final ActivityResultLauncher settingsLauncher;

    static {
        defaultOption = 0;
    }

    /**
     * The fragment framework re-creates the dialog through this. The re-created screen shows its
     * watermark panel in place, so no one needs to hear the dismissal.
     */
    public WatermarkPickerDialog() {
        this(dialog -> { });
    }

    public WatermarkPickerDialog(DialogInterface.OnDismissListener listener) {
        super();
        Intrinsics.checkNotNullParameter(listener, "listener");
        this.dismissListener = listener;
        this.binding = LazyKt.lazy(new ViewBindingFactory(4, ((Object)this)));
        this.locationPermissions = new String[]{"android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION"};
        // Runs in the constructor because AndroidX allows registerForActivityResult only before
        // the fragment is created; later launches use this handle.
        ActivityResultLauncher permissionRequest = this.registerForActivityResult(new ActivityResultContracts.RequestMultiplePermissions(), new LauncherResultCallback(this, 0));
        Intrinsics.checkNotNullExpressionValue(permissionRequest, "registerForActivityResul\u2026       })\n        }\n    }");
        this.permissionLauncher = permissionRequest;
        ActivityResultLauncher settingsRequest = this.registerForActivityResult(                new ActivityResultContracts.StartActivityForResult(), new LauncherResultCallback( this, 1));
        Intrinsics.checkNotNullExpressionValue(settingsRequest, "registerForActivityResul\u2026sChange()\n        }\n    }");
        this.settingsLauncher = settingsRequest;
    }

    public final void showInputDialog() {
        Bundle bundle = new Bundle();
        // The index travels in the arguments Bundle, which the fragment framework saves and
        // restores, so a re-created InputDialog still edits the same option.
        bundle.putInt("OPTION_POSITION", this.selectedPosition);
        InputDialog dialog = new InputDialog();
        dialog.setArguments(bundle);
        // Shown on this dialog's parent manager, the one SaveInputClickListener searches to find
        // the picker by tag.
        dialog.show(this.getParentFragmentManager(), "InputDialog");
    }

    @Override  // androidx.fragment.app.DialogFragment
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        // Set before super.onCreateDialog, which builds the Dialog with the theme stored here.
        this.setStyle(0, R.style.Dialog);
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        Window window = dialog.getWindow();
        WindowManager.LayoutParams attributes;
        // -1 is MATCH_PARENT, -2 is WRAP_CONTENT and 80 is Gravity.BOTTOM.
        if(window != null && (attributes = window.getAttributes()) != null) {
            attributes.width = -1;
            attributes.height = -2;
            attributes.gravity = 80;
        }
        else {
            attributes = null;
        }

        Window dialogWindow = dialog.getWindow();
        if(dialogWindow != null) {
            dialogWindow.setAttributes(attributes);
        }

        return dialog;
    }

    @Override  // androidx.fragment.app.DialogFragment
    public final View onCreateView(
            LayoutInflater inflater,
            ViewGroup container,
            Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        return ((RecyclerImageBinding)this.binding.getValue()).root;
    }

    @Override  // androidx.fragment.app.DialogFragment
    public final void onDestroy() {
        super.onDestroy();
        // Unregistered launchers can no longer launch, so no request may start after this.
        this.permissionLauncher.unregister();
        this.settingsLauncher.unregister();
    }

    @Override  // android.content.DialogInterface$OnDismissListener
    public final void onDismiss(DialogInterface dialog) {
        Intrinsics.checkNotNullParameter(dialog, "dialog");
        super.onDismiss(dialog);
        // The superclass handles the dismissal first, and then the caller's listener is told.
        this.dismissListener.onDismiss(dialog);
    }

    @Override  // androidx.fragment.app.DialogFragment
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        ((RecyclerImageBinding)this.binding.getValue()).imageView.setOnClickListener(new ClickHandler(2, ((Object)this)));
        Context requireContext = this.requireContext();
        Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
        // A new adapter is built each time the view is created, so its listener captures the
        // current context.
        EditRowAdapter adapter = new EditRowAdapter(requireContext);
        adapter.listener = result -> {
            // A row tap edits that row. A 地点 row first asks for location when it is not granted.
            this.selectedPosition = (Integer) result;
            if (((WatermarkOption) WatermarkStyles.currentTemplate.handler.getItems().get(this.selectedPosition)).key.equals("地点")
                    && ContextCompat.checkSelfPermission(requireContext, this.locationPermissions[0]) != 0) {
                // Example: tapping row 2 with key 地点 while fine location is not granted sets
                // selectedPosition to 2, launches the permission request, and also opens the input
                // dialog for row 2 straight away.
                this.permissionLauncher.launch(this.locationPermissions);
            }
            this.showInputDialog();
        };
        ((RecyclerImageBinding)this.binding.getValue()).recycler.setAdapter(adapter);
    }
}
