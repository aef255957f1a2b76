/*
 * Tests three media helpers: the MP4 WebVTT parser on a hand-built sample, ID3 peeking on two tags
 * followed by other data, and the seek table's point lookup. The join and box helpers build byte
 * input by counting lengths, so each input's size is known exactly. The ID3 and seek-table checks
 * rest on those sizes and on the table's entries.
 */
package app.subtitle;

import static org.junit.Assert.*;

import android.text.Layout;
import androidx.media3.common.C;
import androidx.media3.common.Metadata;
import androidx.media3.common.text.Cue;
import androidx.media3.extractor.DefaultExtractorInput;
import androidx.media3.extractor.SeekMap.SeekPoints;
import androidx.media3.extractor.metadata.id3.TextInformationFrame;
import androidx.media3.extractor.text.CuesWithTiming;
import androidx.media3.extractor.text.Subtitle;
import androidx.media3.extractor.text.SubtitleParser.OutputOptions;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SubtitleTest {
    /**
     * Strings go in as default-charset bytes and arrays as they are; any other object fails the
     * cast.
     */
    private static byte[] join(Object... parts) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (Object p : parts) out.writeBytes(p instanceof String ? ((String) p).getBytes() : (byte[]) p);
        return out.toByteArray();
    }

    /** An MP4 box: size (8-byte header included), type, body. */
    private static byte[] box(String type, Object... body) {
        byte[] b = join(body);
        // The size field counts the 8 header bytes plus the body and is written big-endian,
        // ByteBuffer's default.
        return ByteBuffer.allocate(8 + b.length).putInt(8 + b.length).put(type.getBytes()).put(b).array();
    }

    @Test
    public void mp4WebvttSampleGivesOneCuePerCueBox() {
        // One cue box with settings and payload, one empty cue box and one vtte box: only the two
        // vttc boxes yield cues.
        byte[] boxes = join(box("vttc", box("sttg", "align:start"), box("payl", " <b>Hola</b> ")),
                box("vttc"), box("vtte"));
        List<CuesWithTiming> out = new ArrayList<>();
        Mp4WebvttParser parser = new Mp4WebvttParser(1);
        // Three filler bytes place the boxes at offset 3, so parse must honour both offset and
        // length.
        byte[] sample = join(new byte[] {0x7f, 0, 0}, boxes);
        parser.parse(sample, 3, boxes.length, OutputOptions.allCues(), out::add);

        List<Cue> cues = out.get(0).cues;
        assertEquals(2, cues.size());
        // Tags and surrounding spaces are dropped from the payload, and align:start gives
        // ALIGN_NORMAL.
        assertEquals("Hola", cues.get(0).text.toString());
        assertEquals(Layout.Alignment.ALIGN_NORMAL, cues.get(0).textAlignment);
        // A cue box without a payload still yields a cue, with empty text.
        assertEquals("", cues.get(1).text.toString());
        Subtitle legacy = parser.parseToLegacySubtitle(boxes, 0, boxes.length);
        // The legacy path gives the same two cues at its first event time.
        assertEquals(2, legacy.getCues(legacy.getEventTime(0)).size());
        Subtitle slice = parser.parseToLegacySubtitle(sample, 3, boxes.length);
        assertEquals("Hola", slice.getCues(slice.getEventTime(0)).get(0).text.toString());
    }

    /** An ID3v2.4 tag (size 14) holding one TIT2 frame (size 4: UTF-8 mark and a 3-letter title). */
    private static byte[] id3(String title) {
        // Counting the parts gives 3 + 7 + 4 + 7 + 3 = 24 bytes per tag, which the peek-position
        // check relies on.
        return join("ID3", new byte[] {4, 0, 0, 0, 0, 0, 14}, "TIT2", new byte[] {0, 0, 0, 4, 0, 0, 3}, title);
    }

    @Test
    public void peekId3DataDecodesTheFirstTagAndPeeksPastAll() throws Exception {
        ByteArrayInputStream in = new ByteArrayInputStream(join(id3("Uno"), id3("Dos"), "rest of the file"));
        DefaultExtractorInput input = new DefaultExtractorInput(in::read, 0, C.LENGTH_UNSET);
        Metadata metadata = new Mp4WebvttParser(0).peekId3Data(input, null);
        assertEquals(1, metadata.length());
        assertEquals("Uno", ((TextInformationFrame) metadata.get(0)).values.get(0));
        // Only the first tag is decoded, but peeking moves past both tags, 48 bytes. The read
        // position stays at 0, so reading can still begin at the start.
        assertEquals(2 * 24, input.getPeekPosition());
        assertEquals(0, input.getPosition());
    }

    @Test
    public void seekTableAnswersSeekPoints() {
        // With no entries the table is not seekable, and any time maps to the start point.
        SeekTable empty = new SeekTable(5, new long[0], new long[0]);
        assertFalse(empty.isSeekable());
        assertEquals(new SeekPoints(androidx.media3.extractor.SeekPoint.START), empty.getSeekPoints(3));

        SeekTable table = new SeekTable(900, new long[] {100, 200, 300}, new long[] {10, 20, 30});
        // Each row holds a time and its expected first and second positions, with positions 100 to
        // 300 at times 10 to 30. Time 5 is before every entry, so it pairs start 0 with 100. Time
        // 20 hits an entry exactly, giving 200 twice, and 25 gives 200 and 300. Time 99 is past
        // the last entry, giving 300 twice.
        long[][] expected = {{5, 0, 100}, {20, 200, 200}, {25, 200, 300}, {99, 300, 300}};
        for (long[] e : expected) {
            SeekPoints points = table.getSeekPoints(e[0]);
            assertEquals(e[1], points.first.position);
            assertEquals(e[2], points.second.position);
        }
        assertEquals(900, table.getDurationUs());
    }
}
