package unnamed;

import java.util.Map;

// Library code that no job reaches: the called members only.
public interface KeyValueStore {
    Map entries();

    void remove(Object key);

    void put(Object key, Object value);
}
