/*
 * Client-only renderer that draws a SmokeGrenadeEntity through class_953, passing the render
 * context straight to it; method_55269 returns super.method_62547().
 */
package dordera.entity;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_10017;
import net.minecraft.class_5617;
import net.minecraft.class_953;

/**
 * Renders the thrown smoke grenade as a flying item.
 */
@Environment(EnvType.CLIENT)
public class SmokeGrenadeEntityRenderer extends class_953<SmokeGrenadeEntity> {

   public SmokeGrenadeEntityRenderer(class_5617.class_5618 context) {
      super(context);
   }

   @Override
   public class_10017 method_55269() {
      return super.method_62547();
   }
}
