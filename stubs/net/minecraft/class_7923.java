// Stand-in for Minecraft's Registries; not the game's code.
package net.minecraft;

/**
 * Start empty and are never frozen.
 */
public final class class_7923 {
   public static final class_7922<class_1792> field_41178 = class_7922.create();
   public static final class_7922<class_2248> field_41175 = class_7922.create();
   public static final class_7922<class_1299<?>> field_41177 = class_7922.create();
   public static final class_2378<class_3414> field_41172 = class_7922.create();
}
