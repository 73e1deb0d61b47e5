package unnamed;

import java.util.ArrayList;
import java.util.List;

// Library code that no job reaches: the called members only.
public final class Listeners {
    public static final Object LOCK = new Object();
    public static final List LISTENERS = new ArrayList();
}
