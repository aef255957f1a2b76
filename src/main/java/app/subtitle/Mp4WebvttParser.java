package app.subtitle;

import java.io.EOFException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.regex.Pattern;

/**
 * Parses MP4 WebVTT samples. Mode 1 uses the no-argument buffer; any other mode passes 0xA.
 */
public final class Mp4WebvttParser implements c1.m_2 {
  public final k0.p_2 buffer;

  public Mp4WebvttParser(final int mode) {
    switch (mode) {
      case 1:
        buffer = new k0.p_2();
        return;
      default:
        buffer = new k0.p_2(0xA);
        return;
    }
  }

  /**
   * Peeks all consecutive ID3 tags at the current position, decodes the first one
   * and moves the peek position past all of them.
   */
  public h0.I_2 peekId3Data(final F0.k_2 input, final A0.c_2 predicate) {
    final k0.p_2 buffer = this.buffer;
    h0.I_2 metadata = null;
    int peekedBytes = 0;
    while (true) {
      try {
        // Keeps the EOFException catch valid; the peek throws it at end of input.
        if (false) {
          throw new EOFException();
        }
        input.h(buffer.a, 0, 10, false);
      } catch (EOFException e) {
        break;
      }
      buffer.G(0);
      // "ID3" tag header
      if (buffer.x() != 4801587) {
        break;
      }
      buffer.H(3);
      final int tagSize = buffer.t();
      // tagSize leaves out the 10 header bytes peeked above, so a size of 100 makes totalSize 110.
      final int totalSize = tagSize + 10;
      // Only the first tag is copied and decoded. Later tags are skipped by size but still
      // counted.
      if (metadata == null) {
        final byte[] tag = new byte[totalSize];
        System.arraycopy(buffer.a, 0, tag, 0, 10);
        input.h(tag, 10, tagSize, false);
        metadata = new T0.h_2(predicate).K(tag, totalSize);
      } else {
        input.i(tagSize, false);
      }
      peekedBytes += totalSize;
    }
    // Sets s back to 0, then skips peekedBytes, so the peek ends just past the last tag.
    input.s = 0;
    input.i(peekedBytes, false);
    return metadata;
  }

  @Override
  public void b() {
  }

  @Override
  public void c(final byte[] array, final int n, final int a2, final c1.l_2 options, final k0.c_2 output) {
    final k0.p_2 buffer = this.buffer;
    // The buffer limit is n + a2 and reading starts at n, so only array[n, n + a2) is parsed.
    buffer.E(array, n + a2);
    buffer.G(n);
    final ArrayList list = new ArrayList();
    while (buffer.a() > 0) {
      // Every box needs an 8-byte header holding size then type, and the size includes that
      // header.
      k0.a_2.d("Incomplete Mp4Webvtt Top Level box header found.", buffer.a() >= 8);
      final int g = buffer.g();
      // "vttc" cue box
      if (buffer.g() == 1987343459) {
        // n3 counts the bytes left in this cue box after its own header.
        int n3 = g - 8;
        CharSequence text = null;
        j0.a_2 cueBuilder = null;
        while (n3 > 0) {
          k0.a_2.d("Incomplete vtt cue box header found.", n3 >= 8);
          final int childSize = buffer.g();
          final int g2 = buffer.g();
          n3 -= 8;
          final int payloadSize = childSize - 8;
          final int unused = k0.w_2.a;
          // Every child payload is read as a string and consumed, so unknown child types are
          // skipped.
          final String s = new String(buffer.a, buffer.b, payloadSize, z2.d_2.c);
          buffer.H(payloadSize);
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
        j0.b_2 cue;
        if (cueBuilder != null) {
          cueBuilder.a = text;
          cue = cueBuilder.a();
        }
        else {
          final Pattern pattern = k1.h_2.a;
          final k1.g_2 settings = new k1.g_2();
          settings.c = text;
          cue = settings.a().a();
        }
        list.add(cue);
        continue;
      }
      // Boxes that are not cue boxes are skipped whole.
      buffer.H(g - 8);
    }
    // All cues from this sample go out together, even when the list is empty.
    output.b(new c1.a_2(list, -9223372036854775807L, -9223372036854775807L));
  }

  @Override
  public int l() {
    return 0x2;
  }

  @Override
  public c1.d_2 n(final byte[] array, final int offset, final int length) {
    return B1.a_2.b(this, array, length);
  }
}
