package B1;

/** Stand-in for R8 outlines under their minified name; each does its one computation. */
public final class a_2 {
    private a_2() {}

    /**
     * Media3's default SubtitleParser.parseToLegacySubtitle body (an R8 outline): the library's own
     * default method, run over the parser's parse() for data[offset, offset + length).
     */
    public static androidx.media3.extractor.text.Subtitle b(
            androidx.media3.extractor.text.SubtitleParser parser, byte[] data, int offset, int length) {
        androidx.media3.extractor.text.SubtitleParser outline = new androidx.media3.extractor.text.SubtitleParser() {
            @Override
            public void parse(byte[] bytes, int offset, int size, OutputOptions options,
                    androidx.media3.common.util.Consumer<androidx.media3.extractor.text.CuesWithTiming> output) {
                parser.parse(bytes, offset, size, options, output);
            }

            @Override
            public int getCueReplacementBehavior() {
                return parser.getCueReplacementBehavior();
            }
        };
        return outline.parseToLegacySubtitle(data, offset, length);
    }
}
