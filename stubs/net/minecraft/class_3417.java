// Stand-in for Minecraft's SoundEvents; not the game's code.
package net.minecraft;

public final class class_3417 {
   public static final class_6880.class_6883<class_3414> field_14624 = new class_6880.class_6883<>(of("block.note_block.bass"));
   public static final class_3414 field_21076 = of("entity.iron_golem.damage");

   /**
    * These are not registered, unlike the game's sounds.
    */
   private static class_3414 of(String path) { return class_3414.method_47908(class_2960.method_60655("minecraft", path)); }
}
