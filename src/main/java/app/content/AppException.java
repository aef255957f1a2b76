package app.content;

public final class AppException extends Exception {
  public AppException(String mensaje) {
    super(mensaje);
    U2.f_2.e(mensaje, "mensaje");
  }

  /**
   * This overload does not pass mensaje to U2.f_2.e, and ignored is unused.
   */
  public AppException(String mensaje, int ignored) {
    super(mensaje);
  }
}
