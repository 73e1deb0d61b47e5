/*
 * Measures children for a circular layout. Ring children are every child not tagged as selector or
 * inner circle, and each is measured with the same derived constraints. The first selector and the
 * first inner circle found are measured afterwards. Placement is handed to CircularPlacement with
 * the ring radius and the angle between neighbours, while the layout itself takes the incoming
 * width and height.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class CircularLayoutPolicy implements LayoutPolicy {
    public final float radius;

    public CircularLayoutPolicy(float f) {
        this.radius = f;
    }

    @Override
    public final MeasureResult measure_3p2s80s(MeasureScope measureScope, List list, long constraints) {
        // radius is a fraction of the maximum width: a max width of 400 with radius 0.4 gives a
        // ring radius of 160.
        float circleRadius = PackedConstraints.maxWidthOf(constraints) * this.radius;
        long childConstraints = PackedConstraints.copy(constraints, 0, 0, 0, 0, 10);
        // Every child except the selector and the inner circle is placed around the circle
        ArrayList arrayList = new ArrayList(list.size());
        for (Object obj : list) {
            LayoutChild child = (LayoutChild) obj;
            if (CircleRoleHelper.roleOf(child) != CircleRole.Selector && CircleRoleHelper.roleOf(child) != CircleRole.InnerCircle) {
                arrayList.add(obj);
            }
        }
        ArrayList arrayList2 = new ArrayList(arrayList.size());
        Iterator it2 = arrayList.iterator();
        while (it2.hasNext()) {
            arrayList2.add(((LayoutChild) it2.next()).measure(childConstraints));
        }
        Object selectorItem = null;
        for (Object obj : list) {
            if (CircleRoleHelper.roleOf((LayoutChild) obj) == CircleRole.Selector) {
                selectorItem = obj;
                break;
            }
        }
        LayoutChild selector = (LayoutChild) selectorItem;
        Object innerItem = null;
        for (Object obj : list) {
            if (CircleRoleHelper.roleOf((LayoutChild) obj) == CircleRole.InnerCircle) {
                innerItem = obj;
                break;
            }
        }
        LayoutChild innerCircle = (LayoutChild) innerItem;
        // A full turn is split evenly, so 4 ring children give about 1.5708 radians each. With no
        // ring children, float division yields Infinity rather than an exception.
        float angleStep = 6.2831855f / arrayList2.size();
        // A missing selector or inner circle is passed on as null.
        Placeable selectorPlaceable = selector != null ? selector.measure(childConstraints) : null;
        Placeable innerPlaceable = innerCircle != null ? innerCircle.measure(childConstraints) : null;
        return measureScope.layout(PackedConstraints.getWidth(constraints), PackedConstraints.getHeight(constraints), LayoutDefaults.ALIGNMENT_LINES, new CircularPlacement(selectorPlaceable, arrayList2, innerPlaceable, constraints, circleRadius, angleStep));
    }
}
