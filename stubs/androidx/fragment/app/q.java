// Stand-in for a shrunk AndroidX fragment class (a fragment): called members only.
package androidx.fragment.app;

public class q {
    public Object getEnterTransitionCallback() {
        return null;
    }
}
