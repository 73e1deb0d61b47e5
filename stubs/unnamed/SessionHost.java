package unnamed;

/** Host of the playback queue tracker (TaskRunner kind 6). */
public class SessionHost {
    public HostState state;
}
