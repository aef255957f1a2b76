/*
 * Wraps a MessageDigest as a Glide FactoryPools.Poolable; getVerifier hands back the StateVerifier
 * created with each instance, so pooled hashers can be checked.
 */
package app.cache;

import com.bumptech.glide.util.pool.FactoryPools;
import com.bumptech.glide.util.pool.StateVerifier;

import java.security.MessageDigest;

public final class MessageDigestHasher implements FactoryPools.Poolable {
  public final MessageDigest digest;
  public final StateVerifier hashState = StateVerifier.newInstance();

  public MessageDigestHasher(final MessageDigest digest) {
    this.digest = digest;
  }

  @Override
  public final StateVerifier getVerifier() {
    return hashState;
  }
}
