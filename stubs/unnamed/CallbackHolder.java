package unnamed;

import kotlin.jvm.functions.Function1;

/**
 * What SuspendTask kind 2 captures; nothing builds that kind, so only the called members.
 */
public final class CallbackHolder {
    public Function1 callback;
    public Object arg;
}
