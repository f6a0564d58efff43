// Stand-in for Fabric API's ColorProviderRegistry; not Fabric's code. Keeps each block's provider.
package net.fabricmc.fabric.api.client.rendering.v1;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.class_2248;
import net.minecraft.class_322;

public interface ColorProviderRegistry<T, P> {
   ColorProviderRegistry<class_2248, class_322> BLOCK = new ColorProviderRegistry<>() {
      private final Map<class_2248, class_322> providers = new HashMap<>();

      // Only the map keeps the provider here, unlike Fabric, which passes each registered block's
      // provider on to the game's block colors.
      public void register(class_322 provider, class_2248... blocks) { for (class_2248 block : blocks) providers.put(block, provider); }
      public class_322 get(class_2248 block) { return providers.get(block); }
   };

   void register(P provider, T... objects);
   P get(T object);
}
