/*
 * Holds the sheet and modal for one launch; the constructor keeps only these and kind and drops
 * the continuation.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

/**
 * The launched body of a sheet modal (kind 11): shows the sheet, then reports the modal as shown
 * (CoroutineBlock kind 16) in the same coroutine.
 */
public final class SheetBlock implements Function2<Object, Object, Object> {
    public final SheetType sheet;
    public final ModalKind modal;
    public final int kind;

    public SheetBlock(SheetType sheet, ModalKind modal, Continuation continuation, int kind) {
        this.sheet = sheet;
        this.modal = modal;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        SheetController.INSTANCE.show(this.sheet);
        // The sheet is already shown before this block starts. Its result, a value or the
        // suspension marker, is returned to the caller unchanged.
        return new CoroutineBlock(this.modal, null, 16).invoke(scope, continuation);
    }
}
