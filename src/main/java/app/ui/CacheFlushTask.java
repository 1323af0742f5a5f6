package app.ui;

import app.model.WatermarkStyles;

/**
 * Runs on each tick to refresh the option list of the shared default template.
 */
public final class CacheFlushTask implements Runnable {
    @Override
    public final void run() {
        int kind = MainTimerTask.DEFAULT_KIND;
        WatermarkStyles.defaultTemplate.options.refresh();
    }
}
