package app.content;

import kotlin.jvm.internal.Intrinsics;

public final class AppException extends Exception {
  public AppException(String mensaje) {
    super(mensaje);
    Intrinsics.checkNotNullParameter(mensaje, "mensaje");
  }

  /**
   * This overload does not pass mensaje to Intrinsics.checkNotNullParameter, and ignored is unused.
   */
  public AppException(String mensaje, int ignored) {
    super(mensaje);
  }
}
