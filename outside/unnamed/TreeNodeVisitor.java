/*
 * Visits ConstraintNode objects and acts relative to a fixed target node chosen at construction.
 * Mode 0 pushes the target's newConstraints into each visited node and skips that node's subtree;
 * any other mode copies the visited node's newConstraints into the target and returns false.
 */
package unnamed;

public final class TreeNodeVisitor implements ActionFunction {
    public final int mode;
    public final ConstraintNode target;

    public TreeNodeVisitor(ConstraintNode constraintNode, int i) {
        this.mode = i;
        this.target = constraintNode;
    }

    @Override
    public final Object invoke(Object obj) {
        ConstraintNode targetNode;
        switch (this.mode) {
            case 0:
                ConstraintNode node = (ConstraintNode) obj;
                targetNode = this.target;
                LayoutConstraints newConstraints = targetNode.newConstraints;
                // Comparing first means onConstraintsChanged runs only when the constraints really
                // differ, not on every visit.
                if (!ArrayUtils.areEqual(node.constraints, newConstraints)) {
                    node.constraints = newConstraints;
                    node.onConstraintsChanged();
                }
                return TraversalAction.SkipSubtreeAndContinueTraversal;
            default:
                ConstraintNode other = (ConstraintNode) obj;
                targetNode = this.target;
                targetNode.constraints = other.newConstraints;
                return Boolean.FALSE;
        }
    }
}
