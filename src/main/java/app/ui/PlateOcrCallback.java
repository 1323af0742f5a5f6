package app.ui;

import android.util.Log;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Reads the plate-recognition reply. A words_result with number and color goes to the updater; an
 * error reply (error_code / error_msg) or a failed call leaves the options as they are, so the plate
 * timer keeps sending frames.
 */
public final class PlateOcrCallback implements Callback {
    public final PlateUpdater updater;

    public PlateOcrCallback(PlateUpdater updater) {
        this.updater = updater;
    }

    @Override
    public final void onFailure(Call call, IOException e) {
        Log.e("PlateOcr", "request failed", e);
    }

    @Override
    public final void onResponse(Call call, Response response) throws IOException {
        String text;
        try (ResponseBody body = response.body()) {
            text = body == null ? "" : body.string();
        }
        String number = null;
        String color = null;
        try {
            JsonObject result = JsonParser.parseString(text).getAsJsonObject().getAsJsonObject("words_result");
            if (result != null && result.has("number") && result.has("color")) {
                number = result.get("number").getAsString();
                color = result.get("color").getAsString();
            }
        } catch (RuntimeException e) {
            // Not JSON, or not an object where one is expected: treated as no plate.
        }
        // updatePlate splits the number after its first two characters.
        if (number != null && color != null && number.length() >= 2) {
            updater.updatePlate(number, color);
        } else {
            Log.e("PlateOcr", "no plate: " + text);
        }
    }
}
