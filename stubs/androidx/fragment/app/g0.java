// Stand-in for a shrunk AndroidX fragment class (a special-effects operation): called members only.
package androidx.fragment.app;

public class g0 {
    public q c;
    public c a;
}
