// Stand-in for Minecraft's ItemPlacementContext; not the game's code.
package net.minecraft;

public class class_1750 {
   private static final class_2350[] HORIZONTAL = {class_2350.field_11035, class_2350.field_11039, class_2350.field_11043, class_2350.field_11034};
   private final class_1657 player;
   private final class_2338 pos;
   final class_1799 stack;

   public class_1750(class_1657 player, class_1268 hand, class_2338 pos) { this.player = player; this.pos = pos; stack = player.method_5998(hand); }
   public class_1937 method_8045() { return player.method_37908(); }
   public class_2338 method_8037() { return pos; }
   public class_1657 method_8036() { return player; }
   /**
    * A null player throws here; the game gives north instead.
    */
   public class_2350 method_8042() { return HORIZONTAL[class_3532.method_15357(player.method_36454() / 90.0 + 0.5) & 3]; }
}
