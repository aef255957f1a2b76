/*
 * Immutable record for one catalogue entry: id, name, image URL, ContentType, extension and
 * category id. equals compares every field, hashCode folds them in field order with multiplier 31
 * through Strings.hashCombine, and toString builds its text with a StringBuilder that
 * Strings.joinWith closes.
 */
package app.content;

import kotlin.jvm.internal.Intrinsics;

import util.Strings;

public final class ContentItem {
  public final String id;
  public final String name;
  public final String imageUrl;
  public final ContentType type;
  public final String extension;
  public final String categoryId;

  public ContentItem(String id, String nombre, String imagen, ContentType tipo, String extension, String categoriaId) {
    Intrinsics.checkNotNullParameter(id, "id");
    Intrinsics.checkNotNullParameter(nombre, "nombre");
    Intrinsics.checkNotNullParameter(imagen, "imagen");
    Intrinsics.checkNotNullParameter(extension, "extension");
    Intrinsics.checkNotNullParameter(categoriaId, "categoriaId");
    this.id = id;
    this.name = nombre;
    this.imageUrl = imagen;
    // tipo is not passed to Intrinsics.checkNotNullParameter, but hashCode calls type.hashCode() and so needs it non-null.
    this.type = tipo;
    this.extension = extension;
    this.categoryId = categoriaId;
  }

  @Override
  public boolean equals(Object obj) {
    if (this == obj) return true;
    if (!(obj instanceof ContentItem)) return false;
    ContentItem item = (ContentItem) obj;
    if (!Intrinsics.areEqual(this.id, item.id)) return false;
    if (!Intrinsics.areEqual(this.name, item.name)) return false;
    if (!Intrinsics.areEqual(this.imageUrl, item.imageUrl)) return false;
    // Enum constants are compared by identity, so a null type equals only another null type.
    if (this.type != item.type) return false;
    if (!Intrinsics.areEqual(this.extension, item.extension)) return false;
    if (!Intrinsics.areEqual(this.categoryId, item.categoryId)) return false;
    return true;
  }

  @Override
  public int hashCode() {
    // id, name and imageUrl are folded first, then type is added directly before extension goes
    // through hashCombine.
    int hash = Strings.hashCombine(Strings.hashCombine(this.id.hashCode() * 31, 31, this.name), 31, this.imageUrl);
    hash = Strings.hashCombine(((hash + this.type.hashCode()) * 31), 31, this.extension);
    // categoryId's hash is added last without a further multiply.
    return this.categoryId.hashCode() + hash;
  }

  @Override
  public String toString() {
    // The labels nombre, imagen, tipo and categoriaId are printed as they stand.
    StringBuilder sb = new StringBuilder("Item(id=").append(this.id).append(", nombre=").append(this.name).append(", imagen=").append(this.imageUrl).append(", tipo=").append(this.type).append(", extension=").append(this.extension).append(", categoriaId=");
    return Strings.joinWith(sb, this.categoryId, ")");
  }
}
