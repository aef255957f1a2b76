/*
 * Does two jobs over one reusable ParsableByteArray: peeking the ID3 tags at the start of a
 * stream, and parsing MP4-embedded WebVTT samples into cues. peekId3Data reads each 10-byte tag
 * header into the buffer and decodes only the first tag in full with Id3Decoder. parse walks the
 * top-level boxes, builds one Cue per cue box from its settings and payload children, skips the
 * other boxes, and passes all cues to the consumer as one CuesWithTiming. Both methods reuse the
 * buffer field, so calls on one instance must not overlap.
 */
package app.subtitle;

import androidx.media3.common.C;
import androidx.media3.common.Format;
import androidx.media3.common.Metadata;
import androidx.media3.common.text.Cue;
import androidx.media3.common.util.Consumer;
import androidx.media3.common.util.Assertions;
import androidx.media3.common.util.ParsableByteArray;
import androidx.media3.common.util.Util;
import androidx.media3.extractor.ExtractorInput;
import androidx.media3.extractor.metadata.id3.Id3Decoder;
import androidx.media3.extractor.text.CuesWithTiming;
import androidx.media3.extractor.text.Subtitle;
import androidx.media3.extractor.text.SubtitleParser;
import androidx.media3.extractor.text.webvtt.WebvttCueParser;

import com.google.common.base.Charsets;

import java.io.EOFException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.regex.Pattern;

import webvtt.WebvttCueInfoBuilder;
import webvtt.WebvttCueParserInternals;

public final class Mp4WebvttParser implements SubtitleParser {
  public final ParsableByteArray buffer;

  /**
   * Mode 1 starts with an empty buffer that parse replaces through reset; any other mode allocates
   * the 10 bytes that peekId3Data reads each header into.
   */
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
        // Reads exactly one 10-byte tag header; too little input throws EOFException, which ends
        // the loop with the tags found so far.
        input.peekFully(buffer.getData(), 0, 10, false);
      } catch (EOFException e) {
        break;
      }
      buffer.setPosition(0);
      // "ID3" tag header
      if (buffer.readUnsignedInt24() != Id3Decoder.ID3_TAG) {
        break;
      }
      // Skips the two version bytes and the flags byte; the synchsafe size then takes 7 bits from
      // each of 4 bytes, so 00 00 02 01 gives 2×128+1 = 257 and a total of 267.
      buffer.skipBytes(3);
      final int tagSize = buffer.readSynchSafeInt();
      final int totalSize = tagSize + 10;
      if (metadata == null) {
        final byte[] tag = new byte[totalSize];
        System.arraycopy(buffer.getData(), 0, tag, 0, 10);
        // The first 10 bytes were already peeked into the header buffer, so only the body is
        // peeked, at offset 10 of tag.
        input.peekFully(tag, 10, tagSize, false);
        metadata = new Id3Decoder(predicate).decode(tag, totalSize);
      } else {
        // Later tags are stepped over without decoding.
        input.advancePeekPosition(tagSize, false);
      }
      peekedBytes += totalSize;
    }
    // Sets peekPosition back to 0, then skips peekedBytes, so the peek ends just past the last tag.
    input.resetPeekPosition();
    input.advancePeekPosition(peekedBytes, false);
    return metadata;
  }

  @Override
  public void reset() {
  }

  @Override
  @SuppressWarnings("deprecation")
  public void parse(final byte[] array, final int offset, final int length, final OutputOptions options, final Consumer<CuesWithTiming> output) {
    final ParsableByteArray buffer = this.buffer;
    // The buffer limit is offset + length and reading starts at offset, so only array[offset, offset + length) is parsed.
    buffer.reset(array, offset + length);
    buffer.setPosition(offset);
    final ArrayList list = new ArrayList();
    while (buffer.bytesLeft() > 0) {
      // Fewer than 8 trailing bytes, say 5, throw IllegalArgumentException.
      Assertions.checkArgument(buffer.bytesLeft() >= 8, "Incomplete Mp4Webvtt Top Level box header found.");
      final int boxSize = buffer.readInt();
      // "vttc" cue box
      if (buffer.readInt() == 1987343459) {
        // cueBytesLeft counts the bytes left in this cue box after its own header.
        int cueBytesLeft = boxSize - 8;
        CharSequence text = null;
        Cue.Builder cueBuilder = null;
        while (cueBytesLeft > 0) {
          Assertions.checkArgument(cueBytesLeft >= 8, "Incomplete vtt cue box header found.");
          final int childSize = buffer.readInt();
          final int childType = buffer.readInt();
          cueBytesLeft -= 8;
          final int payloadSize = childSize - 8;
          final int unused = Util.SDK_INT;
          // A child of size 20 carries 12 payload bytes, decoded as UTF-8 from the current
          // position and then skipped.
          final String payload = new String(buffer.getData(), buffer.getPosition(), payloadSize, Charsets.UTF_8);
          buffer.skipBytes(payloadSize);
          cueBytesLeft -= payloadSize;
          // "sttg" settings box
          if (childType == 1937011815) {
            final WebvttCueInfoBuilder cueInfo = new WebvttCueInfoBuilder();
            WebvttCueParserInternals.parseCueSettingsList(payload, cueInfo);
            // A later settings child replaces the builder from an earlier one.
            cueBuilder = cueInfo.toCueBuilder();
            continue;
          }
          // "payl" payload box
          if (childType == 1885436268) {
            // The trimmed payload is parsed with a null cue id and no styles; a later payload
            // child replaces an earlier one.
            text = WebvttCueParserInternals.parseCueText(null, payload.trim(), Collections.emptyList());
          }
        }
        // A cue box without a payload child still gives a cue, with empty text.
        if (text == null) {
          text = "";
        }
        Cue cue;
        if (cueBuilder != null) {
          cueBuilder.setText(text);
          cue = cueBuilder.build();
        }
        else {
          final Pattern pattern = WebvttCueParser.CUE_HEADER_PATTERN;
          // Without a settings child the cue takes the builder's default layout and only the text
          // is set.
          final WebvttCueInfoBuilder cueInfo = new WebvttCueInfoBuilder();
          cueInfo.text = text;
          cue = cueInfo.toCueBuilder().build();
        }
        list.add(cue);
        continue;
      }
      // Any other top-level box is skipped by its declared size minus its 8-byte header.
      buffer.skipBytes(boxSize - 8);
    }
    // Start time and duration are C.TIME_UNSET, so the cues carry no timing of their own.
    output.accept(new CuesWithTiming(list, C.TIME_UNSET, C.TIME_UNSET));
  }

  @Override
  public int getCueReplacementBehavior() {
    // Each new CuesWithTiming replaces the cues shown before it.
    return Format.CUE_REPLACEMENT_BEHAVIOR_REPLACE;
  }

  @Override
  public Subtitle parseToLegacySubtitle(final byte[] array, final int offset, final int length) {
    // Delegates to the interface's default implementation.
    return SubtitleParser.super.parseToLegacySubtitle(array, offset, length);
  }
}
