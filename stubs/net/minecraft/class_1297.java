// Stand-in for Minecraft's Entity; not the game's code.
package net.minecraft;

public abstract class class_1297 {
   private final class_1937 world;
   private class_243 pos = new class_243(0, 0, 0), velocity = pos;
   public float yaw, pitch;

   protected class_1297(class_1937 world) { this.world = world; }
   public class_1937 method_37908() { return world; }
   public class_243 method_19538() { return pos; }
   public final double method_23317() { return pos.field_1352; }
   public final double method_23318() { return pos.field_1351; }
   public final double method_23321() { return pos.field_1350; }
   public void method_5814(double x, double y, double z) { pos = new class_243(x, y, z); }
   public class_243 method_18798() { return velocity; }
   public void method_18800(double x, double y, double z) { velocity = new class_243(x, y, z); }
   public float method_36455() { return pitch; }
   public float method_36454() { return yaw; }
   public final void method_31472() { world.entities.remove(this); }
   /**
    * Ticking does nothing here, unlike the game's entity tick, which runs base updates such as
    * burning.
    */
   public void method_5773() {}
}
