/*
 * Binds a label and an options layout inside a LinearLayoutCompat, built either from given views
 * or by inflating view_project5. inflate looks up each child by ID and throws when one is absent
 * instead of returning a partial binding.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBindings;

import com.evrinix.watermakercam.R;

public final class ProjectItemBinding implements binding.BaseViewHolder {

    public final LinearLayoutCompat root;
    public final TextView label;
    public final LinearLayoutCompat secondLayout;

    /**
     * The label comes first, then the root, then the options layout.
     */
    public ProjectItemBinding(@NonNull TextView label, @NonNull LinearLayoutCompat root, @NonNull LinearLayoutCompat secondLayout) {
        this.root = root;
        this.label = label;
        this.secondLayout = secondLayout;
    }






    @Override
    public final View root() {
        return this.root;
    }


    @NonNull
    public static ProjectItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
        // attachToRoot is false, so parent, which may be null, only supplies layout parameters and
        // the caller must add the root itself.
        View body = inflater.inflate(R.layout.view_project5, parent, false);
        // index tracks the lookup in progress so the error names the missing view, e.g. title_tv
        // when option_ll is present but the title is not.
        int index = R.id.option_ll;
        LinearLayoutCompat secondLayout = ViewBindings.findChildViewById(body, R.id.option_ll);
        if (secondLayout != null) {
            index = R.id.title_tv;
            TextView label = ViewBindings.findChildViewById(body, R.id.title_tv);
            if (label != null) {
                return new ProjectItemBinding(label, (LinearLayoutCompat) body, secondLayout);
            }

        }

        String id = body.getResources().getResourceName(index);
        throw new NullPointerException("Missing required view with ID: ".concat(id));

    }

}
