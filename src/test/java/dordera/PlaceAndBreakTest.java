/*
 * Places guns through the item's placing path and breaks parts in the game's order, then checks
 * each part's cell, block, facing and link to its main block. The cell helper predicts where a
 * part lands by turning its offset clockwise from north and adding it to the origin, so the checks
 * hold only if placement turns parts the same way. ModelPartBlock.BLOCK_TO_MAIN is static and
 * shared by every test and world, and each test uses its own origins. The last test clears that
 * map to act as a restart. The strike test also uses place.
 */
package dordera;

import static dordera.PlacableArtilleryGun.*;
import static org.junit.jupiter.api.Assertions.*;

import java.util.List;

import net.fabricmc.loader.ModLoader;
import net.minecraft.*;
import net.minecraft.server.MinecraftServer;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import dordera.block.ModelPartBlock;

class PlaceAndBreakTest {
   @BeforeAll
   static void load() throws Exception {
      ModLoader.load();
   }

   /** A survival player at origin, looking along yaw, uses the gun item there through the game's placing path. */
   static class_1657 place(class_1937 world, class_2338 origin, float yaw) {
      // The player holds a stack of one, so a successful placement empties the hand and a refused
      // one leaves it at 1.
      class_1657 player = new class_1657(world, false, new class_1799(MAIN_ITEM));
      player.yaw = yaw;
      ((class_1747) MAIN_ITEM).method_7712(new class_1750(player, class_1268.field_5808, origin));
      return player;
   }

   /** Where a part lands for a gun turned clockwise from north by quarter turns. */
   private static class_2338 cell(class_2338 origin, BlockPlacement part, int quarterTurns) {
      int x = part.offsetX(), z = part.offsetZ();
      // Each quarter turn maps (x, z) to (-z, x), which is clockwise seen from above with +z to
      // the south. For example, north (0, -1) becomes east (1, 0), and two turns give (-x, -z).
      for (int i = 0; i < quarterTurns; i++) {
         int turned = -z;
         z = x;
         x = turned;
      }
      return origin.method_10069(x, part.offsetY(), z);
   }

   /** As the game breaks a block: onBreak, then the cell is set to air. */
   private static void breakAt(class_1937 world, class_2338 pos, boolean creative) {
      class_2680 state = world.method_8320(pos);
      // onBreak sees the gun still whole, and the cell becomes air only afterwards. The fresh
      // player carries the creative flag and no stack.
      state.method_26204().method_9576(world, pos, state, new class_1657(world, creative, null));
      world.method_8652(pos, class_2246.field_10124.method_9564(), 3);
   }

   @Test
   void placingBuildsEveryPartTurnedToFaceBackAtThePlayer() {
      class_3218 world = new class_3218(new MinecraftServer());
      // Looking north (yaw 180) gives a gun facing south, half a turn; looking west (yaw 90), one facing east.
      for (Object[] c : new Object[][] {{180f, class_2350.field_11035, 2, 100}, {90f, class_2350.field_11034, 1, 120}}) {
         class_2338 origin = new class_2338((int) c[3], 64, 0);
         assertEquals(0, place(world, origin, (float) c[0]).method_5998(class_1268.field_5808).method_7947());
         for (BlockPlacement part : getStructurePlacements()) {
            class_2680 state = world.method_8320(cell(origin, part, (int) c[2]));
            assertSame(part.block(), state.method_26204());
            assertEquals(c[1], state.method_11654(ModelPartBlock.FACING));
            // Every part, the main block included, must map back to the gun's origin.
            assertEquals(origin, ModelPartBlock.getMainBlockPos(cell(origin, part, (int) c[2])));
         }
      }
   }

   @Test
   void oneBlockedCellRefusesThePlacementWithAMessageOnTheClientAndASoundOnTheServer() {
      // This is part 1's cell for a gun facing south. It is filled in advance so that exactly one
      // cell is blocked.
      class_2338 origin = new class_2338(140, 64, 0), blocked = cell(origin, getStructurePlacements().get(1), 2);
      for (class_1937 world : List.of(new class_1937(true), new class_3218(new MinecraftServer()))) {
         world.method_8652(blocked, class_2246.field_10340.method_9564(), 3);
         class_1657 player = place(world, origin, 180);

         assertEquals(1, player.method_5998(class_1268.field_5808).method_7947());
         for (BlockPlacement part : getStructurePlacements()) {
            class_2338 at = cell(origin, part, 2);
            // Nothing is half-built: every other cell stays air.
            assertSame(at.equals(blocked) ? class_2246.field_10340 : class_2246.field_10124, world.method_8320(at).method_26204());
         }
         // The client shows a red overlay message. The server instead plays a sound at the centre
         // of the origin cell, (140.5, 64.5, 0.5), with both numbers 0.5, and neither side does
         // the other's part.
         var message = new class_1657.Message(new class_5250("Not enough space to place the artillery gun!", class_124.field_1061), true);
         var bass = new class_1937.Sound(new class_243(140.5, 64.5, 0.5), class_3417.field_14624.comp_349(), 0.5f, 0.5f);
         assertEquals(world.method_8608() ? List.of(message) : List.of(), player.messages);
         assertEquals(world.method_8608() ? List.of() : List.of(bass), world.sounds);
      }
   }

   @Test
   void breakingAnyPartRemovesTheWholeGunAndDropsOneGunItemUnlessCreative() {
      for (boolean creative : new boolean[] {false, true}) {
         class_3218 world = new class_3218(new MinecraftServer());
         class_2338 origin = new class_2338(160, 64, creative ? 20 : 0), broken = cell(origin, getStructurePlacements().get(1), 2);
         place(world, origin, 180);

         // Breaks part 1, not the main block, so the whole gun must be found from a side part.
         breakAt(world, broken, creative);

         for (BlockPlacement part : getStructurePlacements()) {
            assertSame(class_2246.field_10124, world.method_8320(cell(origin, part, 2)).method_26204());
            // The broken gun's cells no longer map to a main block.
            assertNull(ModelPartBlock.getMainBlockPos(cell(origin, part, 2)));
         }
         // Survival drops one gun item at the broken cell, not at the origin; creative drops
         // nothing.
         assertEquals(creative ? List.of() : List.of(broken), world.drops.stream().map(class_1937.Drop::pos).toList());
         world.drops.forEach(drop -> assertSame(MAIN_ITEM, drop.stack().method_7909()));
         // Expects one sound for the whole gun, not one per removed part.
         assertEquals(List.of(class_3417.field_21076), world.sounds.stream().map(class_1937.Sound::sound).toList());
      }
   }

   @Test
   void breakingFindsTheWholeGunAfterARestartAndBesideAGunAtTheSameCellsInAnotherDimension() {
      class_3218 overworld = new class_3218(new MinecraftServer()), nether = new class_3218(new MinecraftServer());
      class_2338 first = new class_2338(200, 64, 0), second = new class_2338(201, 64, 0);
      place(overworld, first, 180);
      place(nether, second, 180); // its right wheel shares the cell of the first gun's main block
      breakAt(overworld, first, true);
      // With the map cleared, the gun in the nether must be found from its blocks in the world
      // alone.
      ModelPartBlock.BLOCK_TO_MAIN.clear(); // as after a restart
      breakAt(nether, second, true);
      for (BlockPlacement part : getStructurePlacements()) {
         assertSame(class_2246.field_10124, overworld.method_8320(cell(first, part, 2)).method_26204());
         assertSame(class_2246.field_10124, nether.method_8320(cell(second, part, 2)).method_26204());
      }
   }
}
