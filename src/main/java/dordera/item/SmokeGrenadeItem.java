package dordera.item;

import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1937;

import dordera.entity.SmokeGrenadeEntity;

/**
 * The smoke grenade item, thrown like a snowball.
 * Where the grenade lands, SmokeGrenadeEntity calls in the artillery.
 */
public class SmokeGrenadeItem extends class_1792 {

   public SmokeGrenadeItem(class_1792.class_1793 settings) {
      super(settings);
   }

   @Override
   public class_1269 method_7836(class_1937 world, class_1657 user, class_1268 hand) {
      class_1799 stack = user.method_5998(hand);

      // The grenade is spawned only on the server; both sides take it from the stack.
      if (!world.method_8608()) {
         SmokeGrenadeEntity grenade = new SmokeGrenadeEntity(world, user, stack);
         grenade.method_24919(user, user.method_36455(), user.method_36454(), 0.0F, 1.5F, 1.0F);
         world.method_8649(grenade);
      }

      stack.method_57008(1, user);
      return class_1269.field_5812;
   }
}
