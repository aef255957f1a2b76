package app.subtitle;

import androidx.media3.common.Metadata;
import androidx.media3.common.text.Cue;
import androidx.media3.common.util.Consumer;
import androidx.media3.common.util.ParsableByteArray;
import androidx.media3.extractor.ExtractorInput;
import androidx.media3.extractor.metadata.id3.Id3Decoder;
import androidx.media3.extractor.text.CuesWithTiming;
import androidx.media3.extractor.text.Subtitle;
import androidx.media3.extractor.text.SubtitleParser;

import com.google.common.base.Charsets;

import java.io.EOFException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.regex.Pattern;

/**
 * Parses MP4 WebVTT samples. Mode 1 uses the no-argument buffer; any other mode passes 0xA.
 */
public final class Mp4WebvttParser implements SubtitleParser {
  public final ParsableByteArray buffer;

  public Mp4WebvttParser(final int mode) {
    switch (mode) {
      case 1:
        buffer = new ParsableByteArray();
        return;
      default:
        buffer = new ParsableByteArray(0xA);
        return;
    }
  }

  /**
   * Peeks all consecutive ID3 tags at the current position, decodes the first one
   * and moves the peek position past all of them.
   */
  public Metadata peekId3Data(final ExtractorInput input, final Id3Decoder.FramePredicate predicate) throws IOException {
    final ParsableByteArray buffer = this.buffer;
    Metadata metadata = null;
    int peekedBytes = 0;
    while (true) {
      try {
        // Keeps the EOFException catch valid; the peek throws it at end of input.
        if (false) {
          throw new EOFException();
        }
        input.peekFully(buffer.getData(), 0, 10, false);
      } catch (EOFException e) {
        break;
      }
      buffer.setPosition(0);
      // "ID3" tag header
      if (buffer.readUnsignedInt24() != 4801587) {
        break;
      }
      buffer.skipBytes(3);
      final int tagSize = buffer.readSynchSafeInt();
      // tagSize leaves out the 10 header bytes peeked above, so a size of 100 makes totalSize 110.
      final int totalSize = tagSize + 10;
      // Only the first tag is copied and decoded. Later tags are skipped by size but still
      // counted.
      if (metadata == null) {
        final byte[] tag = new byte[totalSize];
        System.arraycopy(buffer.getData(), 0, tag, 0, 10);
        input.peekFully(tag, 10, tagSize, false);
        metadata = new Id3Decoder(predicate).decode(tag, totalSize);
      } else {
        input.advancePeekPosition(tagSize, false);
      }
      peekedBytes += totalSize;
    }
    // Sets s back to 0, then skips peekedBytes, so the peek ends just past the last tag.
    input.resetPeekPosition();
    input.advancePeekPosition(peekedBytes, false);
    return metadata;
  }

  @Override
  public void reset() {
  }

  @Override
  public void parse(final byte[] array, final int n, final int a2, final OutputOptions options, final Consumer<CuesWithTiming> output) {
    final ParsableByteArray buffer = this.buffer;
    // The buffer limit is n + a2 and reading starts at n, so only array[n, n + a2) is parsed.
    buffer.reset(array, n + a2);
    buffer.setPosition(n);
    final ArrayList list = new ArrayList();
    while (buffer.bytesLeft() > 0) {
      // Every box needs an 8-byte header holding size then type, and the size includes that
      // header.
      k0.a_2.d("Incomplete Mp4Webvtt Top Level box header found.", buffer.bytesLeft() >= 8);
      final int g = buffer.readInt();
      // "vttc" cue box
      if (buffer.readInt() == 1987343459) {
        // n3 counts the bytes left in this cue box after its own header.
        int n3 = g - 8;
        CharSequence text = null;
        Cue.Builder cueBuilder = null;
        while (n3 > 0) {
          k0.a_2.d("Incomplete vtt cue box header found.", n3 >= 8);
          final int childSize = buffer.readInt();
          final int g2 = buffer.readInt();
          n3 -= 8;
          final int payloadSize = childSize - 8;
          final int unused = k0.w_2.a;
          // Every child payload is read as a string and consumed, so unknown child types are
          // skipped.
          final String s = new String(buffer.getData(), buffer.getPosition(), payloadSize, Charsets.UTF_8);
          buffer.skipBytes(payloadSize);
          n3 -= payloadSize;
          // "sttg" settings box
          if (g2 == 1937011815) {
            final k1.g_2 settings = new k1.g_2();
            k1.h_2.e(s, settings);
            cueBuilder = settings.a();
            // A later settings box replaces the builder from an earlier one.
            continue;
          }
          // "payl" payload box
          if (g2 == 1885436268) {
            text = k1.h_2.f(null, s.trim(), Collections.emptyList());
          }
        }
        // A cue box without a payload still yields a cue, with empty text.
        if (text == null) {
          text = "";
        }
        Cue cue;
        if (cueBuilder != null) {
          cueBuilder.setText(text);
          cue = cueBuilder.build();
        }
        else {
          final Pattern pattern = k1.h_2.a;
          final k1.g_2 settings = new k1.g_2();
          settings.c = text;
          cue = settings.a().build();
        }
        list.add(cue);
        continue;
      }
      // Boxes that are not cue boxes are skipped whole.
      buffer.skipBytes(g - 8);
    }
    // All cues from this sample go out together, even when the list is empty.
    output.accept(new CuesWithTiming(list, -9223372036854775807L, -9223372036854775807L));
  }

  @Override
  public int getCueReplacementBehavior() {
    return 0x2;
  }

  @Override
  public Subtitle parseToLegacySubtitle(final byte[] array, final int offset, final int length) {
    return B1.a_2.b(this, array, offset, length);
  }
}
