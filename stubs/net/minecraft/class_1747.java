// Stand-in for Minecraft's BlockItem; not the game's code.
package net.minecraft;

public class class_1747 extends class_1792 {
   private final class_2248 block;

   public class_1747(class_2248 block, class_1792.class_1793 settings) { super(settings); this.block = block; }

   public class_1269 method_7712(class_1750 ctx) {
      class_2680 state = block.method_9605(ctx);
      if (state == null || !method_7709(ctx, state)) return class_1269.field_5814;
      class_1937 world = ctx.method_8045();
      world.method_8652(ctx.method_8037(), state, 11);
      block.method_9567(world, ctx.method_8037(), state, ctx.method_8036(), ctx.stack);
      ctx.stack.method_57008(1, ctx.method_8036());
      return class_1269.field_5812;
   }

   /**
    * Only replaceability is checked here; the game also checks that the state can stand there and
    * that no entity is in the way.
    */
   protected boolean method_7709(class_1750 ctx, class_2680 state) { return ctx.method_8045().method_8320(ctx.method_8037()).method_45474(); }
}
