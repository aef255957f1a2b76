/*
 * Immutable value for one update offer: version code, name, download URL, message and force flag,
 * with name, url and message rejected when null. equals compares all five fields, and toString
 * prints them under the labels codigo, nombre, url, mensaje and forzar.
 */
package app.content;

import kotlin.jvm.internal.Intrinsics;

import util.Strings;

public final class AppUpdate {
  public final int code;
  public final String name;
  public final String url;
  public final String message;
  public final boolean forceUpdate;

  public AppUpdate(int codigo, String nombre, String url, String mensaje, boolean forzar) {
    Intrinsics.checkNotNullParameter(nombre, "nombre");
    Intrinsics.checkNotNullParameter(url, "url");
    Intrinsics.checkNotNullParameter(mensaje, "mensaje");
    this.code = codigo;
    this.name = nombre;
    this.url = url;
    this.message = mensaje;
    this.forceUpdate = forzar;
  }

  @Override
  public boolean equals(Object obj) {
    if (this == obj) return true;
    if (!(obj instanceof AppUpdate)) return false;
    AppUpdate other = (AppUpdate) obj;
    if (this.code != other.code) return false;
    if (!Intrinsics.areEqual(this.name, other.name)) return false;
    if (!Intrinsics.areEqual(this.url, other.url)) return false;
    if (!Intrinsics.areEqual(this.message, other.message)) return false;
    return this.forceUpdate == other.forceUpdate;
  }

  @Override
  public int hashCode() {
    // Folds code×31 with name, url and message through Strings.hashCombine at multiplier 31, then
    // adds 1231 for a forced update or 1237 otherwise.
    return (Strings.hashCombine(Strings.hashCombine(Strings.hashCombine(this.code * 31, 31, this.name), 31, this.url), 31, this.message) + (this.forceUpdate ? 1231 : 1237));
  }

  @Override
  public String toString() {
    return "Actualizacion(codigo=" + this.code + ", nombre=" + this.name + ", url=" + this.url + ", mensaje=" + this.message + ", forzar=" + this.forceUpdate + ")";
  }
}
