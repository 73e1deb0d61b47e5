package unnamed;

import java.io.File;

/**
 * A Firebase type that only a MultiHandler branch names (no job reaches it): the called members
 * only.
 */
public final class InstallationStore {
    public File getDataFile() {
        return null;
    }
}
