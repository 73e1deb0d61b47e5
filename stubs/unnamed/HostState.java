package unnamed;

/** State of the playback queue tracker (TaskRunner kind 6). */
public class HostState {
    public Builder builder;
    public Clock clock;
}
