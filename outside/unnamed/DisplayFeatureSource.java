/*
 * Declares no members of its own; it only narrows SourceBase to a separate type.
 */
package unnamed;

public interface DisplayFeatureSource extends SourceBase {
}
