/*
 * Handles the two taps on an edit row. Action 0 passes the row's current position to the adapter's
 * listener. Any other action flips that row's isShow, redraws the row and has the current
 * template's handler repopulate its items.
 */
package app.editor;

import android.view.View;

import app.model.WatermarkOption;
import app.model.WatermarkStyles;

import app.ui.ResultConsumer;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class EditRowClickListener implements View.OnClickListener {

    // 0 reports the row position to the listener, any other value toggles the option's visibility
    public final int action;
    public final EditRowAdapter adapter;
    public final EditRowHolder holder;

    public EditRowClickListener(EditRowAdapter adapter, EditRowHolder holder, int action) {
        this.action = action;
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (action) {
            case 0:
                EditRowAdapter editRowAdapter = this.adapter;
                EditRowHolder editRowHolder = this.holder;
                Intrinsics.checkNotNullParameter(editRowAdapter, "this$0");
                Intrinsics.checkNotNullParameter(editRowHolder, "this$1");
                // A null listener makes the tap a no-op.
                ResultConsumer resultConsumer = editRowAdapter.listener;
                if (resultConsumer != null) {
                    resultConsumer.accept(editRowHolder.getPosition());
                    return;
                }
                return;
            default:
                EditRowAdapter toggledAdapter = this.adapter;
                EditRowHolder toggledHolder = this.holder;
                Intrinsics.checkNotNullParameter(toggledAdapter, "this$0");
                Intrinsics.checkNotNullParameter(toggledHolder, "this$1");
                List<WatermarkOption> list = toggledAdapter.items;
                // getPosition is read at click time, so the option flipped is the one the holder
                // shows now, even after the views have been recycled.
                list.get(toggledHolder.getPosition()).isShow = !list.get(toggledHolder.getPosition()).isShow;
                toggledAdapter.notifyItemChanged(toggledHolder.getPosition());
                // Called only after isShow has changed and the row has been redrawn.
                WatermarkStyles.currentTemplate.handler.populateItems();
                return;
        }
    }
}
