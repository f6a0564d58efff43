// Stand-in for Minecraft's MinecraftServer; not the game's code. A tick advances the count, ticks every entity, then runs END_SERVER_TICK.
package net.minecraft.server;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.minecraft.class_1297;
import net.minecraft.class_3218;

public class MinecraftServer {
   public final List<class_3218> worlds = new ArrayList<>();
   private int ticks;

   public int method_3780() { return ticks; }

   public void method_3748(BooleanSupplier shouldKeepTicking) {
      ticks++;
      for (class_3218 world : worlds) for (class_1297 entity : List.copyOf(world.entities)) entity.method_5773();
      ServerTickEvents.END_SERVER_TICK.invoker().onEndTick(this);
   }
}
