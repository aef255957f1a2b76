/*
 * Three content kinds, CANAL, PELICULA and SERIE, held in ContentItem.type.
 */
package app.content;

public enum ContentType {
  CANAL,
  PELICULA,
  SERIE
}
