package app.catalog;

/**
 * Declaration order fixes ordinal(), so reordering changes any ordinal-based value.
 */
public enum SectionType {
    VIVO,
    PELICULAS,
    SERIES,
    BUSCAR,
    FAVORITOS,
}
