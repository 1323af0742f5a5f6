package app.ui;

import app.model.WatermarkStyles;

/**
 * Runs on each tick to refresh the time shown by the shared default template.
 */
public final class CacheFlushTask implements Runnable {
    @Override
    public final void run() {
        WatermarkStyles.defaultTemplate.handler.updateTime();
    }
}
