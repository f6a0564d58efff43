// Stand-in for Minecraft's TntEntity; not the game's code.
package net.minecraft;

public class class_1541 extends class_1297 {
   public int fuse;

   public class_1541(class_1937 world, double x, double y, double z, class_1309 igniter) { super(world); method_5814(x, y, z); }
   public void method_6967(int fuse) { this.fuse = fuse; }
}
