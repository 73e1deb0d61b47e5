package unnamed;

import kotlin.jvm.functions.Function0;

// Kind 2 gives FeatureList's items serializer; the item type is unknown and no job uses it.
public final class IndexedFactory implements Function0<Object> {
    public final int kind;

    public IndexedFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        return null;
    }
}
