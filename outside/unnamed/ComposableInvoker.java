/*
 * Adapts a two-argument function call into a render of the stored ComposableBlock. invoke takes
 * the Composer from its first argument and only null-checks the second. It then passes the block,
 * forceRefresh and ComposeUtils.changedFlags(1) to ComposableFunctions.render.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

public final class ComposableInvoker implements Function2 {
    public final ComposableBlock block;
    public final boolean forceRefresh;

    public ComposableInvoker(ComposableBlock block, boolean forceRefresh, int switching_field) {
        this.block = block;
        this.forceRefresh = forceRefresh;
    }

    @Override
    public final Object invoke(Object t1, Object t2) {
        Composer composer = (Composer) t1;
        ((Integer) t2).getClass();
        int i = ComposeUtils.changedFlags(1);
        ComposableFunctions.render(block, this.forceRefresh, composer, i);
        return UnitValue.INSTANCE;
    }
}
