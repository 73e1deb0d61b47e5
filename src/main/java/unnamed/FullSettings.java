/*
 * An immutable value of nine strings. Any of them may be null, and the constructor assigns them in
 * parameter order, so callers must pass them in that order.
 */
package unnamed;

/**
 * Pigeon record of nine strings (codec variant 0, tag 128), written and read by position.
 */
public final class FullSettings {
    public final String appVersion;
    public final String platform;
    public final String osVersion;
    public final String flavor;
    public final String buildType;
    public final String cpuAbi;
    public final String manufacturer;
    public final String device;
    public final String model;

    public FullSettings(String appVersion, String platform, String osVersion, String flavor, String buildType,
            String cpuAbi, String manufacturer, String device, String model) {
        this.appVersion = appVersion;
        this.platform = platform;
        this.osVersion = osVersion;
        this.flavor = flavor;
        this.buildType = buildType;
        this.cpuAbi = cpuAbi;
        this.manufacturer = manufacturer;
        this.device = device;
        this.model = model;
    }
}
