// Stand-in for the paywall SDK's media cache handler: called members only, no behaviour.
package com.selnodex.ui.internal.cache;

import kotlin.jvm.functions.Function1;

public class SingleMediaHandler {
    public static void a(SingleMediaHandler handler, Function1<?, ?> first, Function1<?, ?> second) {
    }
}
