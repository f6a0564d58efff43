// Stand-in for Minecraft's ThrownItemEntity; not the game's code.
package net.minecraft;

public abstract class class_3857 extends class_1297 {
   public class_3857(class_1299<? extends class_3857> type, class_1937 world) { super(world); }

   public class_3857(class_1299<? extends class_3857> type, class_1309 owner, class_1937 world, class_1799 stack) {
      this(type, world);
      method_5814(owner.method_23317(), owner.method_23320() - 0.1, owner.method_23321());
   }

   protected abstract class_1792 method_16942();
   protected void method_7488(class_239 hit) {}

   /**
    * Ignores divergence and shooter motion, which the game adds.
    */
   public void method_24919(class_1297 shooter, float pitch, float yaw, float roll, float speed, float divergence) {
      double p = Math.toRadians(pitch), y = Math.toRadians(yaw);
      method_18800(-Math.sin(y) * Math.cos(p) * speed, -Math.sin(Math.toRadians(pitch + roll)) * speed, Math.cos(y) * Math.cos(p) * speed);
   }

   @Override
   public void method_5773() {
      class_243 v = method_18798(), p = method_19538().method_1031(v.field_1352, v.field_1351, v.field_1350);
      method_5814(p.field_1352, p.field_1351, p.field_1350);
      method_18800(v.field_1352 * 0.99, v.field_1351 * 0.99 - 0.03, v.field_1350 * 0.99);
      // Hits only a non-air block at the end point; the game raycasts.
      if (!method_37908().method_8320(class_2338.method_49638(p)).method_45474()) method_7488(new class_239(p));
   }
}
