// Stand-in for Minecraft's ServerWorld; not the game's code.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.server.MinecraftServer;

public class class_3218 extends class_1937 {
   public record Particles(class_2394 type, class_243 pos, int count) {}
   public final List<Particles> particles = new ArrayList<>();
   private final MinecraftServer server;

   public class_3218(MinecraftServer server) { super(false); this.server = server; server.worlds.add(this); }
   public MinecraftServer method_8503() { return server; }

   /**
    * Counts all players present; the game counts only those in range.
    */
   public <T extends class_2394> int method_65096(T type, double x, double y, double z, int count, double dx, double dy, double dz, double speed) {
      particles.add(new Particles(type, new class_243(x, y, z), count));
      return (int) entities.stream().filter(class_1657.class::isInstance).count();
   }
}
