package unnamed;

import kotlinx.coroutines.flow.MutableStateFlow;

/**
 * What SuspendTask kind 3 captures; nothing builds that kind, so only the called members.
 */
public final class FlowHolder {
    public MutableStateFlow flow;
}
