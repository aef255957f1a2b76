/*
 * Immutable record for one episode: id, title, season, number and extension. equals compares all
 * five through Intrinsics.areEqual, hashCode folds them with multiplier 31, and toString lists
 * them under the labels titulo, temporada and numero before Strings.joinWith closes the text.
 */
package app.content;

import kotlin.jvm.internal.Intrinsics;

import util.Strings;

public final class Episode {
  public final String id;
  public final String title;
  public final String season;
  public final String number;
  public final String extension;

  public Episode(String id, String titulo, String temporada, String numero, String extension) {
    Intrinsics.checkNotNullParameter(id, "id");
    Intrinsics.checkNotNullParameter(titulo, "titulo");
    Intrinsics.checkNotNullParameter(numero, "numero");
    Intrinsics.checkNotNullParameter(extension, "extension");
    this.id = id;
    this.title = titulo;
    // temporada is the only string not passed to Intrinsics.checkNotNullParameter.
    this.season = temporada;
    this.number = numero;
    this.extension = extension;
  }

  @Override
  public boolean equals(Object obj) {
    if (this == obj) return true;
    if (!(obj instanceof Episode)) return false;
    Episode other = (Episode) obj;
    if (!Intrinsics.areEqual(this.id, other.id)) return false;
    if (!Intrinsics.areEqual(this.title, other.title)) return false;
    // areEqual handles null, so a null season equals only another null season.
    if (!Intrinsics.areEqual(this.season, other.season)) return false;
    if (!Intrinsics.areEqual(this.number, other.number)) return false;
    if (!Intrinsics.areEqual(this.extension, other.extension)) return false;
    return true;
  }

  @Override
  public int hashCode() {
    // Folds id, title, season and number with multiplier 31, then adds extension's hash. season
    // goes through Strings.hashCombine, not a direct hashCode call.
    return this.extension.hashCode() + Strings.hashCombine(Strings.hashCombine(Strings.hashCombine(this.id.hashCode() * 31, 31, this.title), 31, this.season), 31, this.number);
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder("Episodio(id=").append(this.id).append(", titulo=").append(this.title).append(", temporada=").append(this.season).append(", numero=").append(this.number).append(", extension=");
    // extension is appended last, followed by the closing parenthesis.
    return Strings.joinWith(sb, this.extension, ")");
  }
}
