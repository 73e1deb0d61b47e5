/*
 * Adapts several composable callbacks to one two-argument function object, choosing the call by
 * the kind code stored at construction. invoke casts target and payload to the types that kind
 * expects and passes the first argument as the Composer. It also forwards a changed-flags value
 * derived from flags. Only kind 4 reads the second argument, and every branch returns
 * UnitResult.INSTANCE.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import java.util.List;

import kotlin.jvm.functions.Function2;

public final class ComposeLambdaWrapper implements Function2 {
    /**
     * Selects the branch in invoke: 0 to 7 have their own cases, and any other value reaches the
     * SlotRenderer default.
     */
    public final int kind;
    public final Object target;
    public final Object payload;
    /**
     * Most kinds use it as changed bits, but kinds 4, 5 and 6 pass it as the first argument to
     * item instead.
     */
    public final int flags;

    /**
     * Always builds kind 4, the branch that does its own skip check before calling the provider.
     */
    public ComposeLambdaWrapper(int flags, ItemContentProvider provider, Object payload) {
        this.kind = 4;
        this.target = provider;
        this.flags = flags;
        this.payload = payload;
    }

    @Override
    public final Object invoke(Object arg0, Object arg1) {
        int kind = this.kind;
        UnitResult result = UnitResult.INSTANCE;
        int flags = this.flags;
        Object payload = this.payload;
        Object target = this.target;
        // Because the fields are typed Object, a kind that does not match its target or payload
        // type fails with ClassCastException here rather than at construction.
        switch (kind) {
            case 0: {
                SectionData section = (SectionData) target;
                List items = (List) payload;
                Composer composer = (Composer) arg0;
                SectionContent.show(section, items, composer, ComposeUtils.updateChangedFlags(flags | 1));
                return result;
            }
            case 1: {
                ComposableBlock block = (ComposableBlock) target;
                Composer composer = (Composer) arg0;
                // Unlike the other branches, the lowest bit is set on the result of
                // updateChangedFlags, not on flags before the call.
                block.render(payload, composer, ComposeUtils.updateChangedFlags(flags) | 1);
                return result;
            }
            case 2: {
                ProvidedLocal local = (ProvidedLocal) target;
                ComposableBlock content = (ComposableBlock) payload;
                Composer composer = (Composer) arg0;
                LocalProviders.provide(local, content, composer, ComposeUtils.updateChangedFlags(flags | 1));
                return result;
            }
            case 3: {
                ProvidedLocal[] locals = (ProvidedLocal[]) target;
                Function2 content = (Function2) payload;
                Composer composer = (Composer) arg0;
                LocalProviders.provideAll(locals, content, composer, ComposeUtils.updateChangedFlags(flags | 1));
                return result;
            }
            case 4: {
                ItemContentProvider provider = (ItemContentProvider) target;
                Composer composer = (Composer) arg0;
                // arg1 is unboxed, so a null second argument throws here.
                int changed = (Integer) arg1;
                // Low two bits equal to 2 mean no run is requested: changed 2 gives false, while
                // 0, 1 or 3 give true. The lowest bit is passed separately to shouldExecute.
                boolean shouldRun = (changed & 3) != 2;
                ComposerCore composerCore = (ComposerCore) composer;
                if (composerCore.shouldExecute(changed & 1, shouldRun)) {
                    provider.item(flags, payload, composerCore, 0);
                } else {
                    // When shouldExecute refuses, the item is not called and the composer is told
                    // to skip to the end of this group.
                    composerCore.skipToGroupEnd();
                }
                return result;
            }
            case 5: {
                GridItemContentProvider provider = (GridItemContentProvider) target;
                Composer composer = (Composer) arg0;
                // Changed bits come from the constant 1, not from flags, which here is the item's
                // first argument.
                provider.item(flags, payload, composer, ComposeUtils.updateChangedFlags(1));
                return result;
            }
            case 6: {
                PageContentProvider provider = (PageContentProvider) target;
                Composer composer = (Composer) arg0;
                provider.item(flags, payload, composer, ComposeUtils.updateChangedFlags(1));
                return result;
            }
            case 7: {
                Modifier modifier = (Modifier) target;
                Function2 content = (Function2) payload;
                Composer composer = (Composer) arg0;
                SharedUtils.wrapContent(modifier, content, composer, ComposeUtils.updateChangedFlags(flags | 1));
                return result;
            }
            default: {
                SlotRenderer renderer = (SlotRenderer) target;
                Composer composer = (Composer) arg0;
                renderer.render(payload, composer, ComposeUtils.updateChangedFlags(flags | 1));
                return result;
            }
        }
    }

    /**
     * General form: the caller picks kind and must supply a target and payload of the types that
     * kind's case casts to.
     */
    public ComposeLambdaWrapper(int flags, int kind, Object target, Object payload) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
        this.flags = flags;
    }

    /**
     * Lets a provider-backed wrapper carry any kind, not only the 4 fixed by the first
     * constructor.
     */
    public ComposeLambdaWrapper(ItemContentProvider provider, int flags, Object payload, int extra, int kind) {
        this.kind = kind;
        this.target = provider;
        this.flags = flags;
        this.payload = payload;
    }
}
