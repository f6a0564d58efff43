// Stand-in for Minecraft's World; not the game's code.
package net.minecraft;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

public class class_1937 {
   public record Sound(class_243 pos, class_3414 sound, float volume, float pitch) {}
   public record Drop(class_2338 pos, class_1799 stack) {}

   public final boolean field_9236;
   public final List<class_1297> entities = new ArrayList<>();
   public final List<Sound> sounds = new ArrayList<>();
   public final List<Drop> drops = new ArrayList<>();
   private final Map<class_2338, class_2680> blocks = new HashMap<>();
   private final Random random = new Random();

   public class_1937(boolean isClient) { field_9236 = isClient; }
   public boolean method_8608() { return field_9236; }
   public class_5819 method_8409() { return () -> random; }

   public class_2680 method_8320(class_2338 pos) {
      class_2680 state = blocks.get(pos);
      // Unset positions read as stone below y 64 and air from 64 up; no chunks exist.
      return state != null ? state : (pos.method_10264() < 64 ? class_2246.field_10340 : class_2246.field_10124).method_9564();
   }

   public boolean method_8652(class_2338 pos, class_2680 state, int flags) {
      class_2680 old = method_8320(pos);
      blocks.put(pos.method_10062(), state);
      if (this instanceof class_3218 world && old.method_26204() != state.method_26204()) old.method_26204().method_66388(old, world, pos, false);
      // Ignores flags and always returns true, where the game returns false for an unchanged
      // state.
      return true;
   }

   public boolean method_8649(class_1297 entity) { return entities.add(entity); }

   public void method_8396(class_1297 source, class_2338 pos, class_3414 sound, class_3419 category, float volume, float pitch) {
      method_43128(source, pos.method_10263() + 0.5, pos.method_10264() + 0.5, pos.method_10260() + 0.5, sound, category, volume, pitch);
   }

   public void method_43128(class_1297 source, double x, double y, double z, class_3414 sound, class_3419 category, float volume, float pitch) {
      sounds.add(new Sound(new class_243(x, y, z), sound, volume, pitch));
   }
}
