package app.watermark.dialog;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.RecyclerImageBinding;

import app.model.WatermarkStyles;

import app.ui.LocationCallback;

public final class RefreshOnSuccess implements LocationCallback {
    public final WatermarkPickerDialog dialog;

    public RefreshOnSuccess(WatermarkPickerDialog dialog) {
        super();
        this.dialog = dialog;
    }

    @Override
    public final void onSuccess() {
        // After a location result, redraws only the row at the picker's selected position, then
        // rebuilds the current template's items.
        WatermarkPickerDialog dialog = this.dialog;
        int position = dialog.selectedPosition;
        RecyclerView.Adapter adapter = ((RecyclerImageBinding) dialog.binding.getValue()).recycler.getAdapter();
        if (adapter != null) {
            adapter.notifyItemChanged(position);
        }

        WatermarkStyles.currentTemplate.handler.populateItems();
    }
}
