package app.content;

public final class Episode {
  public final String id;
  public final String title;
  public final String season;
  public final String number;
  public final String extension;

  public Episode(String id, String titulo, String temporada, String numero, String extension) {
    U2.f_2.e(id, "id");
    U2.f_2.e(titulo, "titulo");
    U2.f_2.e(numero, "numero");
    U2.f_2.e(extension, "extension");
    this.id = id;
    this.title = titulo;
    // temporada is the only string not passed to U2.f_2.e.
    this.season = temporada;
    this.number = numero;
    this.extension = extension;
  }

  @Override
  public boolean equals(Object obj) {
    if (this == obj) return true;
    if (!(obj instanceof Episode)) return false;
    Episode other = (Episode) obj;
    if (!U2.f_2.a(this.id, other.id)) return false;
    if (!U2.f_2.a(this.title, other.title)) return false;
    if (!U2.f_2.a(this.season, other.season)) return false;
    if (!U2.f_2.a(this.number, other.number)) return false;
    if (!U2.f_2.a(this.extension, other.extension)) return false;
    return true;
  }

  @Override
  public int hashCode() {
    // Folds id, title, season and number with multiplier 31, then adds extension's hash. season
    // goes through B1.a_2.k, not a direct hashCode call.
    return this.extension.hashCode() + B1.a_2.k(B1.a_2.k(B1.a_2.k(this.id.hashCode() * 31, 31, this.title), 31, this.season), 31, this.number);
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder("Episodio(id=").append(this.id).append(", titulo=").append(this.title).append(", temporada=").append(this.season).append(", numero=").append(this.number).append(", extension=");
    return B1.a_2.q(sb, this.extension, ")");
  }
}
