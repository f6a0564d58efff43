/*
 * Tests the artillery strike, from a thrown grenade to shells at a gun's muzzle, and the timing of
 * ArtilleryScheduler. Each test builds its own server and world and moves time only by ticking
 * that server. Registration is done once, before all tests, and shared. The first test throws a
 * grenade through the item and ticks until the grenade is gone, then checks smoke, shells and
 * sounds. The second calls triggerArtilleryStrike directly, once per facing.
 */
package dordera;

import static dordera.PlacableArtilleryGun.*;
import static org.junit.jupiter.api.Assertions.*;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import net.fabricmc.loader.ModLoader;
import net.minecraft.*;
import net.minecraft.server.MinecraftServer;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import dordera.block.ModelPartBlock;
import dordera.util.ArtilleryScheduler;

class ArtilleryStrikeTest {
   @BeforeAll
   static void load() throws Exception {
      ModLoader.load();
   }

   private static void tick(MinecraftServer server, int ticks) {
      for (int i = 0; i < ticks; i++) server.method_3748(() -> true);
   }

   private static List<class_1541> shells(class_1937 world) {
      return world.entities.stream().filter(class_1541.class::isInstance).map(class_1541.class::cast).toList();
   }

   @Test
   void aLandedGrenadeMakesEveryGunWithinRangeFireThreeShellsFromItsMuzzle() {
      MinecraftServer server = new MinecraftServer();
      class_3218 world = new class_3218(server);
      // Facing south, this gun's muzzle is the origin plus (8, 11.5, 18), which gives the (8,
      // 75.5, 318) expected below.
      PlaceAndBreakTest.place(world, new class_2338(0, 64, 300), 180);
      // All three shells are expected from the first gun's muzzle, so this gun must not fire even
      // though it is scanned.
      PlaceAndBreakTest.place(world, new class_2338(90, 64, 185), 180); // in the scanned cube, ~125 blocks from the smoke

      class_1657 thrower = new class_1657(world, false, new class_1799(SMOKE_GRENADE_ITEM, 16));
      thrower.method_5814(0.5, 64, 280);
      thrower.yaw = 180;
      thrower.pitch = 30;
      SMOKE_GRENADE_ITEM.method_7836(world, thrower, class_1268.field_5808);
      assertEquals(15, thrower.method_5998(class_1268.field_5808).method_7947());
      class_1297 grenade = world.entities.get(0);
      // The loop is capped at 100 ticks, and the next line fails the test if the grenade is still
      // there.
      for (int i = 0; i < 100 && world.entities.contains(grenade); i++) tick(server, 1);
      assertFalse(world.entities.contains(grenade));
      assertTrue(grenade.method_23318() < 64);
      // Expects exactly one smoke record, of 80 particles, at the grenade's last position.
      assertEquals(List.of(new class_3218.Particles(class_2398.field_17430, grenade.method_19538(), 80)), world.particles);

      tick(server, 40);
      class_243 muzzle = new class_243(8, 75.5, 318);
      // Exactly three shells are expected, each at the muzzle with a fuse from 45 to 120 ticks,
      // both bounds inclusive.
      assertEquals(3, shells(world).size());
      for (class_1541 shell : shells(world)) {
         assertEquals(muzzle, shell.method_19538());
         assertTrue(shell.fuse >= 45 && shell.fuse <= 120, "fuse " + shell.fuse);
      }
      assertEquals(3, world.sounds.stream().filter(s -> s.sound() == PROJECTILE_FIRE_SOUND && s.pos().equals(muzzle)).count());
   }

   @Test
   void shellsStartTenBlocksOutFromTheGunCentreOnItsFacingAndThreeUp() {
      // The muzzle is the gun centre (the origin plus 8 on x and z), moved 10 blocks along the
      // facing, at y 75.5. East, for example, gives (8 + 10, 75.5, 8) = (18, 75.5, 8).
      Map.of(class_2350.field_11043, new class_243(8, 75.5, -2), class_2350.field_11035, new class_243(8, 75.5, 18),
            class_2350.field_11034, new class_243(18, 75.5, 8), class_2350.field_11039, new class_243(-2, 75.5, 8))
         .forEach((facing, muzzle) -> {
            MinecraftServer server = new MinecraftServer();
            class_3218 world = new class_3218(server);
            // Only the main block is set, so a lone main block with a facing is enough for the
            // strike to fire.
            world.method_8652(new class_2338(0, 64, 0), MAIN_BLOCK.method_9564().method_11657(ModelPartBlock.FACING, facing), 3);
            triggerArtilleryStrike(world, new class_243(0, 64, -30));
            tick(server, 40);
            assertEquals(List.of(muzzle, muzzle, muzzle), shells(world).stream().map(class_1541::method_19538).toList(), facing.name());
         });
   }

   @Test
   void schedulerRunsATaskAtTheEndOfTheTickItFallsDueAlsoOneThatATaskSchedulesAndDropsOneThatThrows() {
      MinecraftServer server = new MinecraftServer();
      List<String> ran = new ArrayList<>();
      // Scheduled at tick 0 with delay 2, this task runs at the end of tick 2.
      ArtilleryScheduler.schedule(server, 2, () -> ran.add("due at " + server.method_3780()));
      // A negative delay counts as due at once, so the task runs at the end of the next tick, tick
      // 1.
      ArtilleryScheduler.schedule(server, -5, () -> ran.add("negative at " + server.method_3780()));
      tick(server, 1);
      assertEquals(List.of("negative at 1"), ran);
      tick(server, 1);
      assertEquals(List.of("negative at 1", "due at 2"), ran);
      // Scheduled at tick 2 with delay 0, the outer task runs on tick 3. The task it schedules
      // then waits for tick 4, not the tick in progress.
      ArtilleryScheduler.schedule(server, 0, () -> ArtilleryScheduler.schedule(server, 0, () -> ran.add("chained at " + server.method_3780())));
      tick(server, 2);
      assertEquals(List.of("negative at 1", "due at 2", "chained at 4"), ran);

      int[] runs = {0};
      ArtilleryScheduler.schedule(server, 0, () -> {
         runs[0]++;
         throw new IllegalStateException("shell jammed");
      });
      // The task's exception comes out of the tick call itself.
      assertThrows(IllegalStateException.class, () -> tick(server, 1));
      tick(server, 1);
      // The task ran only once: a task that throws is not retried on the following tick.
      assertEquals(1, runs[0]);
   }
}
