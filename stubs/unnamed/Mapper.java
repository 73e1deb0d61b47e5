package unnamed;

import java.util.List;

// Library code that no job reaches: the called members only.
public final class Mapper {
    public Mapper(int kind, List list) {
    }
}
