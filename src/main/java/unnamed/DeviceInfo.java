/*
 * Builds a device name from the manufacturer and the model, keeping only ASCII letters, digits and
 * spaces.
 */
package unnamed;

import android.os.Build;

import java.text.Normalizer;

import kotlin.text.Regex;

public final class DeviceInfo {

    public static String name;
    public static final DeviceInfo INSTANCE = new DeviceInfo();
    public static final Regex SANITIZE_PATTERN = new Regex("[^A-Za-z0-9 ]");

    public static String getDeviceModelName() {
        // NFD splits an accented letter into a base letter and a combining mark, so the filter
        // keeps the base and "é" becomes "e".
        String normalized = Normalizer.normalize(Build.MANUFACTURER + " " + Build.MODEL, Normalizer.Form.NFD);
        normalized.getClass();
        String sanitized = SANITIZE_PATTERN.toPattern().matcher(normalized).replaceAll("");
        sanitized.getClass();
        return sanitized;
    }
}
