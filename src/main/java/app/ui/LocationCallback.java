package app.ui;

/**
 * Told by AmapLocationListener after a successful fix has been written into the templates' options.
 */
public interface LocationCallback {
    void onSuccess();
}
