package unnamed;

// Library code that no job reaches: the called members only.
public final class Messages {
    public static DelegatedProperty[] properties = new DelegatedProperty[3];

    public static void send(Session session, String text) {
    }

    public static void setLevel(Session session, int level) {
    }

    public static void clear(Session session) {
    }
}
