/*
 * Popup window that shows a message in one of two layouts, chosen by the mode passed to the
 * constructor: mode 1 uses a tip layout with title and content texts, and any other mode uses an
 * action layout with close and enable buttons. The binding built in the constructor is kept, and
 * setMessage writes into it later. The enable button opens the app's system settings page, and the
 * close button is wired to a ClickHandler that holds this popup.
 */
package app.ui3;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBindings;

import com.evrinix.watermakercam.R;

import app.ui.ClickHandler;

import app.binding.InfoRowBinding;

import app.binding.FeedbackActionBinding;

import binding.BaseViewHolder;

public final class MessagePopup extends PopupWindow {
    public static final int DEFAULT_MODE;
    
    public final int mode;
    public final BaseViewHolder binding;
    
    public final void setMessage(String string) {
        // The cast must match the constructor: mode 1 built an InfoRowBinding and mode 0 a
        // FeedbackActionBinding. Any other mode inflates the action layout yet falls to the tip cast
        // and throws ClassCastException.
        switch (mode) {
        case 0:
            ((FeedbackActionBinding) binding).subtitleText.setText((CharSequence) string);
            return;
        default:
            ((InfoRowBinding) binding).valueText.setText((CharSequence) string);
            return;
    }
    }
    
    // mode 1 shows the plain tip layout, any other mode the action layout
    public MessagePopup(Context context, int mode) {
        super(context);
        this.mode = mode;
        if (this.mode == 1) {
            View tipRoot = LayoutInflater.from(context).inflate(R.layout.dialog_tip, null, false);
            
            // i tracks the id being looked up, so the exception at the end names the first view
            // that was missing.
            int i = R.id.content_tv;
            TextView textView = ViewBindings.findChildViewById(tipRoot, R.id.content_tv);
            if (textView != null) {
                i = R.id.title_tv;
                View textView2 = ViewBindings.findChildViewById(tipRoot, R.id.title_tv);
                if (textView2 != null) {
                    // The root is cast to LinearLayout, so dialog_tip must have a LinearLayout as
                    // its root element.
                    LinearLayout layout = (LinearLayout) tipRoot;
                    // The title goes to title_tv (valueText) and the explanation to content_tv (labelText).
                    this.binding = new InfoRowBinding(layout, (TextView) textView2, textView);
                    // Width matches the parent and height wraps the content.
                    layout.setLayoutParams(new ViewGroup.LayoutParams(-1, -2));
                    setContentView(layout);
                    // A transparent color drawable replaces the default background of PopupWindow.
                    setBackgroundDrawable(new ColorDrawable(0));
                    return;
                }
            }
            // Reached when either text view is absent; the message uses the resource name of the
            // id held in i.
            throw new NullPointerException("Missing required view with ID: ".concat(tipRoot.getResources().getResourceName(i)));
        }
        View actionRoot = LayoutInflater.from(context).inflate(R.layout.dialog_action, null, false);
        
        int i = R.id.btn_close;
        ImageView closeButton = ViewBindings.findChildViewById(actionRoot, R.id.btn_close);
        if (closeButton != null) {
            i = R.id.btn_enable;
            AppCompatButton enableButton = ViewBindings.findChildViewById(actionRoot, R.id.btn_enable);
            if (enableButton != null) {
                i = R.id.title_tv;
                TextView titleView = ViewBindings.findChildViewById(actionRoot, R.id.title_tv);
                if (titleView != null) {
                    // The root is cast to LinearLayoutCompat, so dialog_action must use that type
                    // as its root element.
                    FeedbackActionBinding actionBinding = new FeedbackActionBinding((LinearLayoutCompat) actionRoot, closeButton, enableButton, titleView, 1);
                    this.binding = actionBinding;
                    actionBinding.getContainer().setLayoutParams(new ViewGroup.LayoutParams(-1, -2));
                    setContentView(actionBinding.getContainer());
                    setBackgroundDrawable(new ColorDrawable(0));
                    // Listeners are attached only after the binding is stored and the content is
                    // set, so a missing view throws before any listener exists.
                    enableButton.setOnClickListener(new ActionClickListener(context, 0));
                    closeButton.setOnClickListener(new ClickHandler(5, this));
                    return;
                }
            }
        }
        // Shared by all three lookups; i still holds the id of the view that was not found.
        throw new NullPointerException("Missing required view with ID: ".concat(actionRoot.getResources().getResourceName(i)));
    }
    static {
        DEFAULT_MODE = 0;
    }
}
