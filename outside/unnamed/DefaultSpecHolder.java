/*
 * One shared AnimationSpec using EasingCurves.DEFAULT, built once at class load.
 */
package unnamed;

public final class DefaultSpecHolder {
    public static final AnimationSpec defaultSpec = new AnimationSpec(EasingCurves.DEFAULT);
}
