// Stand-in for Minecraft's LivingEntity; not the game's code.
package net.minecraft;

public abstract class class_1309 extends class_1297 {
   private final class_1799 mainHand;

   protected class_1309(class_1937 world, class_1799 mainHand) { super(world); this.mainHand = mainHand; }
   /**
    * Any hand but the main one gives null here; the game returns the off-hand stack, which is
    * empty rather than null.
    */
   public class_1799 method_5998(class_1268 hand) { return hand == class_1268.field_5808 ? mainHand : null; }
   public double method_23320() { return method_23318() + 1.62; }
}
