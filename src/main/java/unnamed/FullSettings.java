package unnamed;

/**
 * Pigeon record of nine strings (codec variant 0, tag 128), written and read by position.
 */
public final class FullSettings {
    public final String alphaRaw;
    public final String themeRaw;
    public final String topBarRaw;
    public final String navRaw;
    public final String extraRaw0;
    public final String extraRaw1;
    public final String audioRaw;
    public final String extraRaw2;
    public final String extraRaw3;

    public FullSettings(String alphaRaw, String themeRaw, String topBarRaw, String navRaw, String extraRaw0,
            String extraRaw1, String audioRaw, String extraRaw2, String extraRaw3) {
        this.alphaRaw = alphaRaw;
        this.themeRaw = themeRaw;
        this.topBarRaw = topBarRaw;
        this.navRaw = navRaw;
        this.extraRaw0 = extraRaw0;
        this.extraRaw1 = extraRaw1;
        this.audioRaw = audioRaw;
        this.extraRaw2 = extraRaw2;
        this.extraRaw3 = extraRaw3;
    }
}
