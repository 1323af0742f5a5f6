package app.editor;

import app.binding.PriceRowBinding;
import callback.ItemHolder;

public final class PriceHolder extends ItemHolder {
    public final PriceRowBinding binding;

    public PriceHolder(PriceAdapter adapter, PriceRowBinding binding) {
        super(binding.root);
        this.binding = binding;
        // The whole row selects this plan. Case 0 expects the holder first and the adapter second.
        binding.root.setOnClickListener(new DispatchClickListener(0, this, adapter));
    }
}
