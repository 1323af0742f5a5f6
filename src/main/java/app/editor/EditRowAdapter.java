/*
 * Shows each option of the current watermark template as an editable row: a toggle for whether it
 * shows, its key, and either an image preview or its text value. The option list is taken once, in
 * the constructor, from the current template's handler. EditRowClickListener flips isShow on those
 * same items and redraws the row. Taps on a row's editable area are reported through listener.
 */
package app.editor;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;

import com.google.android.material.imageview.ShapeableImageView;
import com.evrinix.watermakercam.R;

import app.binding.ImageTitleBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;
import app.model.WatermarkOption;
import app.model.WatermarkStyles;
import app.ui.ResultConsumer;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class EditRowAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Receives a row position when a row's editable area is tapped; while it is null, taps there
     * do nothing.
     */
    public ResultConsumer listener;
    public final List<WatermarkOption> items;

    public EditRowAdapter(Context context) {
        super();

        // Read only here, so a later change of current template needs a new adapter before its
        // options appear.
        items = WatermarkStyles.currentTemplate.handler.getItems();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        EditRowHolder editRowHolder = (EditRowHolder) holder;
        Intrinsics.checkNotNullParameter(editRowHolder, "holder");
        WatermarkOption watermarkOption = items.get(position);
        Intrinsics.checkNotNullParameter(watermarkOption, "data");
        // Options that cannot be hidden get a disabled toggle dimmed to half opacity. Both
        // branches set the state, so a recycled holder is always reset.
        if (watermarkOption.hidable) {
            editRowHolder.binding.imageView.setEnabled(true);
            editRowHolder.binding.imageView.setAlpha(1.0f);
        } else {
            editRowHolder.binding.imageView.setEnabled(false);
            editRowHolder.binding.imageView.setAlpha(0.5f);
        }
        editRowHolder.binding.secondLayout.setEnabled(watermarkOption.editable);
        // The toggle's selected state mirrors isShow, which EditRowClickListener flips.
        editRowHolder.binding.imageView.setSelected(watermarkOption.isShow);
        editRowHolder.binding.titleText.setText(watermarkOption.key);

        // An image value is parsed as a URI string, and an empty value clears any image left from
        // a recycled row. The value must not be null, because its length is read.
        if (Intrinsics.areEqual(watermarkOption.valueType, "TYPE_IMAGE")) {
            editRowHolder.binding.frame.setVisibility(View.VISIBLE);
            ((TextView) editRowHolder.binding.footer).setText("");
            boolean isNotEmpty = watermarkOption.value.length() > 0;
            if (isNotEmpty) {
                ((ShapeableImageView) editRowHolder.binding.frame).setImageURI(Uri.parse(watermarkOption.value));
            } else {
                ((ShapeableImageView) editRowHolder.binding.frame).setImageDrawable(null);
            }
        } else {
            // Text rows hide the preview with GONE, so it takes no space in the row.
            editRowHolder.binding.frame.setVisibility(View.GONE);
            ((TextView) editRowHolder.binding.footer).setText(watermarkOption.value);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_edit_row, parent, false);
        // i2 is updated before each lookup, so when a child is missing the exception names the
        // first absent ID.
        int i2 = R.id.card_iv;
        ShapeableImageView shapeableImageView = ViewBindings.findChildViewById(inflate, R.id.card_iv);
        if (shapeableImageView != null) {
            i2 = R.id.forward_ll;
            LinearLayoutCompat linearLayoutCompat = ViewBindings.findChildViewById(inflate, R.id.forward_ll);
            if (linearLayoutCompat != null) {
                i2 = R.id.key_tv;
                TextView textView = ViewBindings.findChildViewById(inflate, R.id.key_tv);
                if (textView != null) {
                    i2 = R.id.toggle_iv;
                    ImageView imageView = ViewBindings.findChildViewById(inflate, R.id.toggle_iv);
                    if (imageView != null) {
                        i2 = R.id.value_tv;
                        TextView textView2 = ViewBindings.findChildViewById(inflate, R.id.value_tv);
                        if (textView2 != null) {
                            return new EditRowHolder(this, new ImageTitleBinding((LinearLayoutCompat) inflate, shapeableImageView, linearLayoutCompat, textView, imageView, textView2));
                        }
                    }
                }
            }
        }
        String resourceName = inflate.getResources().getResourceName(i2);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
