/*
 * Thrown projectile that on impact spawns a particle burst, calls
 * PlacableArtilleryGun.triggerArtilleryStrike at its position and then removes itself with
 * method_31472. These steps run only when the world's field_9236 is false and the world is a
 * class_3218; otherwise only the super handling runs.
 */
package dordera.entity;

import net.minecraft.class_1299;
import net.minecraft.class_1309;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_239;
import net.minecraft.class_2398;
import net.minecraft.class_3218;
import net.minecraft.class_3857;

import dordera.PlacableArtilleryGun;

/**
 * Smoke grenade projectile entity, throwable like a snowball.
 * On hit, it emits a particle cloud, and calls in the artillery strike.
 */
public class SmokeGrenadeEntity extends class_3857 {

   public SmokeGrenadeEntity(class_1299<? extends class_3857> type, class_1937 world) {
      super(type, world);
   }

   public SmokeGrenadeEntity(class_1937 world, class_1309 owner, class_1799 stack) {
      super(PlacableArtilleryGun.SMOKE_GRENADE_ENTITY_TYPE, owner, world, stack);
   }

   @Override
   protected void method_7488(class_239 hitResult) {
      super.method_7488(hitResult);

      if (!this.method_37908().field_9236 && this.method_37908() instanceof class_3218 serverWorld) {
         // 80 particles of field_17430, spread 0.35, 0.15 and 0.35 on X, Y and Z, at speed 0.01.
         serverWorld.method_65096(
            class_2398.field_17430,
            this.method_23317(),
            this.method_23318(),
            this.method_23321(),
            80,
            0.35D,
            0.15D,
            0.35D,
            0.01D
         );

         PlacableArtilleryGun.triggerArtilleryStrike(serverWorld, this.method_19538());
         
         this.method_31472();
      }
   }

   @Override
   protected class_1792 method_16942() {
      // The item this projectile is drawn as.
      return PlacableArtilleryGun.SMOKE_GRENADE_ITEM;
   }
}
