package unnamed;

import java.util.ArrayList;

/**
 * Captures a widget's position, size and each anchor's connection (target, margin, strength and
 * connection margin) from a StateStream. The constructor records these values. saveState writes
 * them into a widget and reconnects each anchor type. restoreState reads fresh values from a
 * layout back into the snapshot.
 */
public class StateSnapshot {
    // "state" means the constraints, such as width/height, position  of the widget.
    private int offsetX;

    private int offsetY;

    private int width;

    private int height;

    /**
     * Holds one entry per anchor, in the order seen by the constructor. The list is never resized
     * afterwards, so later calls only touch those anchor types.
     */
    private ArrayList<ChildState> children = new ArrayList<ChildState>();

    public StateSnapshot(StateStream layout) {
        offsetX = layout.getX();
        offsetY = layout.getY();
        width = layout.getWidth();
        height = layout.getHeight();
        ArrayList<ConstraintAnchor> listAnchors = layout.getAnchors();
        int size = listAnchors.size();
        for (int i = 0; i < size; i++) {
            ConstraintAnchor anchor = listAnchors.get(i);
            children.add(new ChildState(anchor));
        }
    }

    /**
     * Sets x, y, width and height from the stored values, then reconnects each recorded anchor
     * type on the given widget.
     */
    public void saveState(StateStream widget) {
        widget.setX(offsetX);
        widget.setY(offsetY);
        widget.setWidth(width);
        widget.setHeight(height);
        int size = children.size();
        for (int i = 0; i < size; i++) {
            ChildState state = children.get(i);
            state.writeTo(widget);
        }
    }

    /**
     * Overwrites the stored geometry and, for each recorded anchor type, rereads the connection
     * from the given layout.
     */
    public void restoreState(StateStream layout) {
        offsetX = layout.getX();
        offsetY = layout.getY();
        width = layout.getWidth();
        height = layout.getHeight();
        int size = children.size();
        for (int i = 0; i < size; i++) {
            ChildState state = children.get(i);
            state.readFrom(layout);
        }
    }

    static class ChildState {
        private int index;
        private ConstraintAnchor reference;
        private ConstraintAnchor next;
        private ConstraintAnchor.StrengthLevel strength;
        private int flags;

        public ChildState(ConstraintAnchor anchor) {
            reference = anchor;
            next = anchor.getTarget();
            // index holds the anchor's margin and flags its connection margin; writeTo passes them
            // back to connectSimple in that order.
            index = anchor.getMargin();
            strength = anchor.getStrength();
            flags = anchor.getConnectionMargin();
        }

        public void writeTo(StateStream source) {
            source.getAnchor(reference.getType())
                    .connectSimple(next, index, strength, flags);
        }

        public void readFrom(StateStream source) {
            // The anchor is looked up by the stored type on the given source. When there is none,
            // the fields reset to no target, zero margins and STRONG strength.
            reference = source.getAnchor(reference.getType());
            if (reference != null) {
                next = reference.getTarget();
                index = reference.getMargin();
                strength = reference.getStrength();
                flags = reference.getConnectionMargin();
            } else {
                next = null;
                index = 0;
                strength = ConstraintAnchor.StrengthLevel.STRONG;
                flags = 0;
            }
        }
    }
}
