// Stand-in for Minecraft's State; not the game's code.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public abstract class class_2688<O, S> {
   protected final O owner;
   private final Map<class_2769<?>, Comparable<?>> values;

   protected class_2688(O owner, Map<class_2769<?>, Comparable<?>> values) { this.owner = owner; this.values = values; }
   protected abstract S create(Map<class_2769<?>, Comparable<?>> values);

   @SuppressWarnings("unchecked")
   public <T extends Comparable<T>> T method_11654(class_2769<T> property) { return (T) values.get(property); }
   public boolean method_28498(class_2769<?> property) { return values.containsKey(property); }

   /**
    * Takes unknown properties and builds new states; the game throws and reuses cached ones.
    */
   public <T extends Comparable<T>, V extends T> S method_11657(class_2769<T> property, V value) {
      Map<class_2769<?>, Comparable<?>> changed = new HashMap<>(values);
      changed.put(property, value);
      return create(changed);
   }
}
