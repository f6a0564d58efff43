// Stand-in for Minecraft's Registry; not the game's code.
package net.minecraft;

import java.util.Map;

public interface class_2378<T> {
   Map<class_2960, T> entries();

   static <V, T extends V> T method_39197(class_2378<V> registry, class_5321<V> key, T entry) {
      return method_10230(registry, key.id(), entry);
   }

   static <V, T extends V> T method_10230(class_2378<V> registry, class_2960 id, T entry) {
      // Duplicate ids throw as in the game, but nothing here ever freezes the registry, so entries
      // can be added at any time.
      if (registry.entries().putIfAbsent(id, entry) != null) throw new IllegalStateException("Duplicate id " + id);
      return entry;
   }
}
