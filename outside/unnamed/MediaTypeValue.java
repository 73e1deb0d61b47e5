/*
 * Body value holding a length, a body source, and a media type kept as raw text that is parsed
 * again on each getMediaType call.
 */
package unnamed;

public final class MediaTypeValue extends MediaTypeBase {
    public final RealBodySource body;
    public final long contentLength;
    public final String mediaType;

    public MediaTypeValue(String mediaType, long contentLength, RealBodySource body) {
        this.mediaType = mediaType;
        this.contentLength = contentLength;
        this.body = body;
    }

    @Override
    public final long contentLength() {
        return this.contentLength;
    }

    @Override
    public final MediaType getMediaType() {
        // A null or unparseable type string yields null rather than an exception.
        if (this.mediaType != null) {
            MediaTypeParser mediaTypeParser = MediaType.PARSER;
            try {
                return MediaTypes.parse(this.mediaType);
            } catch (IllegalArgumentException e) {
                return null;
            }
        }
        return null;
    }

    @Override
    public final BodySource body() {
        return this.body;
    }
}
