// Stand-in for Minecraft's ItemGroups; not the game's code.
package net.minecraft;

public final class class_7706 {
   public static final class_5321<class_1761> field_40202 =
      new class_5321<>(class_2960.method_60655("minecraft", "item_group"), class_2960.method_60655("minecraft", "combat"));
}
