// Stand-in for Minecraft's Block; not the game's code.
package net.minecraft;

public class class_2248 extends class_4970 {
   private final class_2689<class_2248, class_2680> stateManager;
   private class_2680 defaultState;

   public class_2248(class_4970.class_2251 settings) {
      class_2689.class_2690<class_2248, class_2680> builder = new class_2689.class_2690<>();
      method_9515(builder);
      stateManager = new class_2689<>(new class_2680(this, builder.values));
      defaultState = stateManager.method_11664();
   }

   protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {}
   public final class_2680 method_9564() { return defaultState; }
   protected final void method_9590(class_2680 state) { defaultState = state; }
   public class_2689<class_2248, class_2680> method_9595() { return stateManager; }
   public class_2680 method_9605(class_1750 ctx) { return defaultState; }
   public void method_9567(class_1937 world, class_2338 pos, class_2680 state, class_1309 placer, class_1799 stack) {}
   public class_2680 method_9576(class_1937 world, class_2338 pos, class_2680 state, class_1657 player) { return state; }
   protected void method_66388(class_2680 state, class_3218 world, class_2338 pos, boolean moved) {}
   protected class_265 method_9530(class_2680 state, class_1922 world, class_2338 pos, class_3726 ctx) { return class_259.method_1077(); }
   /**
    * Always a full cube; the game uses the outline shape, or empty when not collidable.
    */
   protected class_265 method_9549(class_2680 state, class_1922 world, class_2338 pos, class_3726 ctx) { return class_259.method_1077(); }
   protected boolean method_9579(class_2680 state) { return false; }

   /**
    * Only records the drop; the game spawns an item entity.
    */
   public static void method_9577(class_1937 world, class_2338 pos, class_1799 stack) { world.drops.add(new class_1937.Drop(pos, stack)); }
}
