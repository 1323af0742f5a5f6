/*
 * Holds one price-row binding and makes a tap anywhere on the row run DispatchClickListener's
 * price case with this holder and its adapter.
 */
package app.editor;

import app.binding.PriceRowBinding;
import androidx.recyclerview.widget.RecyclerView;

public final class PriceHolder extends RecyclerView.ViewHolder {
    public final PriceRowBinding binding;

    public PriceHolder(PriceAdapter adapter, PriceRowBinding binding) {
        super(binding.root);
        this.binding = binding;
        binding.root.setOnClickListener(new DispatchClickListener(0, this, adapter));
    }
}
