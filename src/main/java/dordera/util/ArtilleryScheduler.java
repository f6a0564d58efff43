package dordera.util;

import java.util.ArrayList;
import java.util.List;

import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.minecraft.server.MinecraftServer;

/**
 * Lightweight server-thread scheduler to run delayed tasks using ticks.
 * Register once during mod initialization.
 */
public final class ArtilleryScheduler {
   private ArtilleryScheduler() {}

   /**
    * executeAtTick is an absolute server tick count.
    */
   private record Task(int executeAtTick, Runnable action) {}

   /**
    * Not synchronized. It is read only by the server tick handler.
    */
   private static final List<Task> TASKS = new ArrayList<>();

   public static void init() {
      // Call once; each registration adds another tick handler.
      ServerTickEvents.END_SERVER_TICK.register(ArtilleryScheduler::onEndServerTick);
   }

   /** Schedule a runnable to execute after delayTicks from now on the server thread. */
   public static void schedule(MinecraftServer server, int delayTicks, Runnable action) {
      // Negative delays clamp to 0. With the tick count at 100 and a delay of 20, the task runs at
      // tick-end once the count reaches 120.
      int executeAt = server.method_3780() + Math.max(0, delayTicks);
      TASKS.add(new Task(executeAt, action));
   }

   private static void onEndServerTick(MinecraftServer server) {
      if (TASKS.isEmpty()) return;
      int now = server.method_3780();
      // Execute tasks whose time has come, from a copy so that a task may schedule another
      for (Task t : new ArrayList<>(TASKS)) {
         // `<=` so that late tasks still run.
         if (t.executeAtTick() <= now) {
            try {
               t.action().run();
            } finally {
               // A task that throws is still removed, so it is not retried every tick.
               TASKS.remove(t);
            }
         }
      }
   }
}
