package unnamed;

// Library code that no job reaches: the called members only.
public class ViewNode extends Node {
    public boolean deactivated;
}
