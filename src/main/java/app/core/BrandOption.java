package app.core;

/**
 * One card brand the user may pick; callers tell options apart by reference.
 */
public final class BrandOption {
}
