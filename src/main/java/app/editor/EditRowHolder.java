/*
 * Holds one edit-row binding and wires its two tap targets: the editable area reports the position
 * (action 0) and the toggle flips visibility (action 1).
 */
package app.editor;

import app.binding.ImageTitleBinding;
import androidx.recyclerview.widget.RecyclerView;

public final class EditRowHolder extends RecyclerView.ViewHolder {
    public final ImageTitleBinding binding;

    public EditRowHolder(EditRowAdapter adapter, ImageTitleBinding binding) {
        super(binding.root);
        this.binding = binding;
        binding.secondLayout.setOnClickListener(new EditRowClickListener(adapter, this, 0));
        binding.imageView.setOnClickListener(new EditRowClickListener(adapter, this, 1));
    }
}
