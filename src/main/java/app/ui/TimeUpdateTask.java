package app.ui;

import app.model.WatermarkStyles;

/**
 * Runs on each tick to refresh the time shown by the current template.
 */
public final class TimeUpdateTask implements Runnable {
    @Override
    public final void run() {
        WatermarkStyles.currentTemplate.handler.updateTime();
    }
}
