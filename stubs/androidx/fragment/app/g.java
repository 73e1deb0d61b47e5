// Stand-in for a shrunk AndroidX fragment class (a transition info): called members only.
package androidx.fragment.app;

public class g {
    public boolean o;
}
