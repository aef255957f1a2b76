package app.content;

public final class Category {
  public final String categoryId;
  public final String categoryName;

  public Category(String id, String nombre) {
    U2.f_2.e(id, "id");
    U2.f_2.e(nombre, "nombre");
    this.categoryId = id;
    this.categoryName = nombre;
  }

  @Override
  public boolean equals(Object other) {
    if (this == other) return true;
    if (!(other instanceof Category)) return false;
    Category otherCategory = (Category) other;
    if (!U2.f_2.a(this.categoryId, otherCategory.categoryId)) return false;
    if (!U2.f_2.a(this.categoryName, otherCategory.categoryName)) return false;
    return true;
  }

  @Override
  public int hashCode() {
    // Hash is 31 * id hash + name hash, built from the same two fields equals compares.
    return this.categoryName.hashCode() + (this.categoryId.hashCode() * 31);
  }

  @Override
  public String toString() {
    return "Categoria(id=" + this.categoryId + ", nombre=" + this.categoryName + ")";
  }
}
