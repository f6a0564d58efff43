// Stand-in for Minecraft's ParticleTypes; not the game's code.
package net.minecraft;

public final class class_2398 {
   public static final class_2400 field_17430 = new class_2400();
}
