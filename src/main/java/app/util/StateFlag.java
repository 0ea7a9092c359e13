/*
 * Holds one process-wide flag that stays false until some caller sets initialized.
 */
package app.util;

import java.util.concurrent.atomic.AtomicBoolean;

public class StateFlag {
    public static final AtomicBoolean initialized = new AtomicBoolean(false);

    public static boolean isInitialized() {
        return initialized.get();
    }
}
