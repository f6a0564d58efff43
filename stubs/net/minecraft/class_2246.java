// Stand-in for Minecraft's Blocks; not the game's code.
package net.minecraft;

public final class class_2246 {
   public static final class_2248 field_10124 = new class_2248(class_4970.class_2251.method_9637());
   public static final class_2248 field_10340 = new class_2248(class_4970.class_2251.method_9637());
}
