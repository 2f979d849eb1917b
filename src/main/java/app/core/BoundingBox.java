package app.core;

/**
 * A detected box; BoundingBoxEncoder writes its five fields.
 */
public final class BoundingBox {
}
