package unnamed;

/**
 * A Firebase type that only a MultiHandler branch names (no job reaches it): the called members
 * only.
 */
public final class InstallationsImpl implements InstallationsApi {
    public InstallationStore store;
}
