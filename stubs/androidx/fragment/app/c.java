// Stand-in for a shrunk AndroidX fragment class (an animation effect's info): called members only.
package androidx.fragment.app;

public class c {
    public g0 c;

    public void c(c info) {
    }
}
