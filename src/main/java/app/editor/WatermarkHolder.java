/*
 * Holds one watermark-row binding and its adapter, which binding reads through owner to get the
 * backgrounds. A tap on the row runs DispatchClickListener's watermark case, and the footer gets a
 * ClickHandler with action 1.
 */
package app.editor;

import app.binding.ImageTitleBinding;
import androidx.recyclerview.widget.RecyclerView;
import app.ui.ClickHandler;

public final class WatermarkHolder extends RecyclerView.ViewHolder {
    public final ImageTitleBinding binding;
    public final WatermarkAdapter owner;
    public static final int DEFAULT_POSITION = 0;


    public WatermarkHolder(WatermarkAdapter adapter, ImageTitleBinding binding) {
        super(binding.root);
        this.owner = adapter;
        this.binding = binding;
        binding.root.setOnClickListener(new DispatchClickListener(1, adapter, this));
        binding.footer.setOnClickListener(new ClickHandler(1, adapter));
    }
}
