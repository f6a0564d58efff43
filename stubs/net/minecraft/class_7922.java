// Stand-in for Minecraft's DefaultedRegistry; not the game's code.
package net.minecraft;

import java.util.LinkedHashMap;
import java.util.Map;

public interface class_7922<T> extends class_2378<T> {
   static <T> class_7922<T> create() {
      Map<class_2960, T> entries = new LinkedHashMap<>();
      return () -> entries;
   }
}
