/*
 * Keeps the given set itself, not a copy, so later changes to that set show here.
 */
package app.core;

import java.util.Set;

/**
 * All registrants found in a container.
 */
public final class RegistrantSet {
    public final Set<Registrant> registrants;

    public RegistrantSet(Set<Registrant> registrants) {
        this.registrants = registrants;
    }
}
