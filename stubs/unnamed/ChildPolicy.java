package unnamed;

// Library code that no job reaches: the called members only.
public interface ChildPolicy extends MeasurePolicy {
}
