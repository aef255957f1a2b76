package app.cache;

import java.security.MessageDigest;

public final class MessageDigestHasher implements Y1.b_2 {
  public final MessageDigest digest;
  public final Y1.d_2 hashState = new Y1.d_2();

  public MessageDigestHasher(final MessageDigest digest) {
    this.digest = digest;
  }

  @Override
  public final Y1.d_2 a() {
    // Always returns the same hashState instance created with this object.
    return hashState;
  }
}
