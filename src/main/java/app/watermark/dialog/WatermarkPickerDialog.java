package app.watermark.dialog;

import app.callback.n0_2;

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
import androidx.fragment.app.DialogFragment;

import b.b_2;

import com.evrinix.watermakercam.R;

import e1.m_2;

import app.binding.RecyclerImageBinding;

import app.editor.EditRowAdapter;

import app.ui.ClickHandler;
import app.ui.ViewBindingFactory;

/**
 * List dialog for editing watermark rows. selectedPosition is the row that InputDialog edits and
 * RefreshOnSuccess redraws.
 */
public final class WatermarkPickerDialog extends DialogFragment {
    public static final int defaultOption;
    public int selectedPosition;
    public final DialogInterface.OnDismissListener dismissListener;
    public final w2.e_2 binding;
    public final String[] locationPermissions;
    public final ActivityResultLauncher permissionLauncher;
    public final ActivityResultLauncher settingsLauncher;

    static {
        defaultOption = 0;
    }

    public WatermarkPickerDialog(DialogInterface.OnDismissListener listener) {
        super();
        m_2.m(listener, "listener");
        this.dismissListener = listener;
        this.binding = m_2.U(new ViewBindingFactory(4, ((Object)this)));
        this.locationPermissions = new String[]{"android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION"};
        // Result launchers must be registered before the fragment is created, which is why this
        // happens in the constructor and not in a view callback.
        ActivityResultLauncher permissionRequest = this.registerForActivityResult(new b_2(0), new LauncherResultCallback(this, 0));
        m_2.l(permissionRequest, "registerForActivityResul\u2026       })\n        }\n    }");
        this.permissionLauncher = permissionRequest;
        ActivityResultLauncher settingsRequest = this.registerForActivityResult(                new b_2(2), new LauncherResultCallback( this, 1));
        m_2.l(settingsRequest, "registerForActivityResul\u2026sChange()\n        }\n    }");
        this.settingsLauncher = settingsRequest;
    }

    public final void showInputDialog() {
        Bundle bundle = new Bundle();
        // InputDialog reads this key back. Without it the input dialog falls back to row 0.
        bundle.putInt("OPTION_POSITION", this.selectedPosition);
        InputDialog dialog = new InputDialog();
        dialog.setArguments(bundle);
        // Shown on the parent manager because the confirm handler looks up "EditDialog" in that
        // same manager to redraw the edited row.
        dialog.show(this.getParentFragmentManager(), "InputDialog");
    }

    @Override  // androidx.fragment.app.DialogFragment
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        // The style must be set before super builds the dialog, or the theme is not applied to it.
        this.setStyle(0, R.style.Dialog);
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        Window window = dialog.getWindow();
        WindowManager.LayoutParams attributes;
        if(window != null && (attributes = window.getAttributes()) != null) {
            // Full width (MATCH_PARENT), wrap-content height, anchored to the bottom of the
            // screen.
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
        m_2.m(inflater, "inflater");
        return ((RecyclerImageBinding)this.binding.a()).root;
    }

    @Override  // androidx.fragment.app.DialogFragment
    public final void onDestroy() {
        super.onDestroy();
        this.permissionLauncher.b();
        this.settingsLauncher.b();
    }

    @Override  // android.content.DialogInterface$OnDismissListener
    public final void onDismiss(DialogInterface dialog) {
        m_2.m(dialog, "dialog");
        // The caller's listener runs after the fragment's own dismiss handling, on every
        // dismissal.
        super.onDismiss(dialog);
        this.dismissListener.onDismiss(dialog);
    }

    @Override  // androidx.fragment.app.DialogFragment
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        m_2.m(view, "view");
        super.onViewCreated(view, savedInstanceState);
        ((RecyclerImageBinding)this.binding.a()).imageView.setOnClickListener(new ClickHandler(2, ((Object)this)));
        Context requireContext = this.requireContext();
        m_2.l(requireContext, "requireContext()");
        EditRowAdapter adapter = new EditRowAdapter(requireContext);
        adapter.listener = new n0_2(1, ((Object)this));
        ((RecyclerImageBinding)this.binding.a()).recycler.setAdapter(adapter);
    }
}
