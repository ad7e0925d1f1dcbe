package unnamed;

public class WidgetAnchor {
   WidgetAnchor target;
   public int margin;
   int goneMargin;
   AnchorVariable resolutionNode;
   private AnchorResolution resolution;
   private StrengthLevel strength;
   private ConnectionMode connectionMode;
   private int connectionMargin;
   final StateStream owner;
   final AnchorSide type;

   public WidgetAnchor(StateStream owner, AnchorSide type) {
      this.resolution = new AnchorResolution(this);
      this.margin = 0;
      this.goneMargin = -1;
      this.strength = StrengthLevel.NONE;
      this.connectionMode = ConnectionMode.RELAXED;
      this.connectionMargin = 0;
      this.owner = owner;
      this.type = type;
   }

   public boolean connect(WidgetAnchor target, int margin, int goneMargin, StrengthLevel strength, int connectionMargin, boolean forceConnection) {
      if (target == null) {
         this.target = null;
         this.margin = 0;
         this.goneMargin = -1;
         this.strength = StrengthLevel.NONE;
         this.connectionMargin = 2;
         return true;
      } else if (!forceConnection && !this.isValidConnection(target)) {
         return false;
      } else {
         this.target = target;
         if (margin > 0) {
            this.margin = margin;
         } else {
            this.margin = 0;
         }

         this.goneMargin = goneMargin;
         this.strength = strength;
         this.connectionMargin = connectionMargin;
         return true;
      }
   }

   public boolean connectSimple(WidgetAnchor target, int margin, StrengthLevel strength, int connectionMargin) {
      return this.connect(target, margin, -1, strength, connectionMargin, false);
   }

   public int getConnectionMargin() {
      return this.connectionMargin;
   }

   // Visibility 8 means the widget is gone.
   public int getMargin() {
      return this.owner.getVisibility() == 8 ? 0 : (this.goneMargin > -1 && this.target != null && this.target.owner.getVisibility() == 8 ? this.goneMargin : this.margin);
   }

   public StateStream getOwner() {
      return this.owner;
   }

   public AnchorResolution getResolution() {
      return this.resolution;
   }

   public AnchorVariable getResolutionNode() {
      return this.resolutionNode;
   }

   public StrengthLevel getStrength() {
      return this.strength;
   }

   public WidgetAnchor getTarget() {
      return this.target;
   }

   public AnchorSide getType() {
      return this.type;
   }

   public boolean isConnected() {
      return this.target != null;
   }

   public boolean isValidConnection(WidgetAnchor anchor) {
      if (anchor == null) {
         return false;
      }
      AnchorSide targetType = anchor.getType();
      if (targetType == this.type) {
         return this.type != AnchorSide.BASELINE || anchor.getOwner().hasBaseline() && this.getOwner().hasBaseline();
      }
      switch (this.type) {
         case CENTER:
            return targetType != AnchorSide.BASELINE && targetType != AnchorSide.CENTER_X && targetType != AnchorSide.CENTER_Y;
         case LEFT:
         case RIGHT: {
            boolean horizontal = targetType == AnchorSide.LEFT || targetType == AnchorSide.RIGHT;
            if (anchor.getOwner() instanceof GuideWidget) {
               return horizontal || targetType == AnchorSide.CENTER_X;
            }
            return horizontal;
         }
         case TOP:
         case BOTTOM: {
            boolean vertical = targetType == AnchorSide.TOP || targetType == AnchorSide.BOTTOM;
            if (anchor.getOwner() instanceof GuideWidget) {
               return vertical || targetType == AnchorSide.CENTER_Y;
            }
            return vertical;
         }
         case BASELINE:
         case CENTER_X:
         case CENTER_Y:
         case NONE:
            return false;
         default:
            throw new AssertionError(this.type.name());
      }
   }

   public void reset() {
      this.target = null;
      this.margin = 0;
      this.goneMargin = -1;
      this.strength = StrengthLevel.STRONG;
      this.connectionMargin = 0;
      this.connectionMode = ConnectionMode.RELAXED;
      this.resolution.reset();
   }

   public void ensureResolutionNode(VariableCache cache) {
      AnchorVariable node = this.resolutionNode;
      if (node == null) {
         this.resolutionNode = new AnchorVariable(AnchorVariable.Type.UNRESTRICTED, null);
      } else {
         node.reset();
      }
   }

   public String toString() {
      StringBuilder builder = new StringBuilder();
      builder.append(this.owner.getDebugName());
      builder.append(":");
      builder.append(this.type.toString());
      return builder.toString();
   }

   public static enum ConnectionMode {
      RELAXED,
      STRICT;
   }

   public static enum StrengthLevel {
      NONE,
      STRONG,
      WEAK;
   }

   public static enum AnchorSide {
      NONE,
      LEFT,
      TOP,
      RIGHT,
      BOTTOM,
      BASELINE,
      CENTER,
      CENTER_X,
      CENTER_Y;
   }
}
