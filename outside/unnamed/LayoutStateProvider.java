/*
 * Density scope that also reports its layout direction and whether layout has already taken place.
 */
package unnamed;

public interface LayoutStateProvider extends DensityScope {
    LayoutDirection getLayoutDirection();

    boolean isLaidOut();
}
