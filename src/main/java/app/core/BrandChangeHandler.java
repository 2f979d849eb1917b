/*
 * Listener that receives each brand change; implementations must accept null.
 */
package app.core;

/**
 * Told of the card brand now chosen (null for none).
 */
public interface BrandChangeHandler {
    void onBrandChanged(BrandOption brand);
}
