/*
 * Mutable set of media track format fields that callers fill in. The no-argument constructor marks
 * most numeric fields as unset with -1, while the int constructor leaves every field at its Java
 * default.
 */
package unnamed;

import java.util.List;

public final class TrackFormat {
    public int encoderDelay;
    public int encoderPadding;
    public String id;
    public String label;
    public String language;
    public int selectionFlags;
    public int roleFlags;
    public String codecs;
    public Metadata metadata;
    public String containerMimeType;
    public String sampleMimeType;
    public List initializationData;
    public DrmData drmInitData;
    public int rotationDegrees;
    public byte[] projectionData;
    public ColorInfo colorInfo;
    public ImmutableSequence labels;
    public int averageBitrate;
    public int peakBitrate;
    public int maxInputSize;
    public int maxNumReorderSamples;
    public long subsampleOffsetUs;
    public int width;
    public int height;
    public float frameRate;
    public float pixelAspectRatio;
    public int stereoMode;
    public int channelCount;
    public int sampleRate;
    public int pcmEncoding;
    public int accessibilityChannel;
    public int cueReplacementBehavior;
    public int tileCountHorizontal;
    public int tileCountVertical;
    public int cryptoType;

    public TrackFormat() {
        labels = ArrayImmutableSequence.EMPTY;
        averageBitrate = -1;
        peakBitrate = -1;
        maxInputSize = -1;
        maxNumReorderSamples = -1;
        // Long.MAX_VALUE is this field's unset marker instead of -1.
        subsampleOffsetUs = Long.MAX_VALUE;
        width = -1;
        height = -1;
        frameRate = -1.0f;
        // Aspect ratio and cue behaviour default to 1, and crypto type to 0, rather than to -1.
        pixelAspectRatio = 1.0f;
        stereoMode = -1;
        channelCount = -1;
        sampleRate = -1;
        pcmEncoding = -1;
        accessibilityChannel = -1;
        cueReplacementBehavior = 1;
        tileCountHorizontal = -1;
        tileCountVertical = -1;
        cryptoType = 0;
    }

    /**
     * Fields stay at 0, 0.0f or null, so numeric fields read 0 rather than -1 and labels is null.
     */
    public TrackFormat(int i) {
    }
}
