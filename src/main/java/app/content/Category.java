/*
 * Immutable pair of category id and name, both rejected when null; equal fields give equal objects
 * and equal hashes.
 */
package app.content;

import kotlin.jvm.internal.Intrinsics;

public final class Category {
  public final String categoryId;
  public final String categoryName;

  public Category(String id, String nombre) {
    Intrinsics.checkNotNullParameter(id, "id");
    Intrinsics.checkNotNullParameter(nombre, "nombre");
    this.categoryId = id;
    this.categoryName = nombre;
  }

  @Override
  public boolean equals(Object other) {
    if (this == other) return true;
    if (!(other instanceof Category)) return false;
    Category otherCategory = (Category) other;
    if (!Intrinsics.areEqual(this.categoryId, otherCategory.categoryId)) return false;
    if (!Intrinsics.areEqual(this.categoryName, otherCategory.categoryName)) return false;
    return true;
  }

  @Override
  public int hashCode() {
    // Hash is 31 × id hash + name hash, so swapping id and name changes the result.
    return this.categoryName.hashCode() + (this.categoryId.hashCode() * 31);
  }

  @Override
  public String toString() {
    return "Categoria(id=" + this.categoryId + ", nombre=" + this.categoryName + ")";
  }
}
