// The start: does the part that Minecraft and Fabric play in the game, through the stand-in in stubs/, and runs every job
// of the mod. It is not in the mod's jar.
import static dordera.PlacableArtilleryGun.*;

import java.util.List;

import net.fabricmc.fabric.api.client.rendering.v1.ColorProviderRegistry;
import net.fabricmc.fabric.api.client.rendering.v1.EntityRendererRegistry;
import net.fabricmc.fabric.api.itemgroup.v1.FabricItemGroupEntries;
import net.fabricmc.fabric.api.itemgroup.v1.ItemGroupEvents;
import net.fabricmc.loader.ModLoader;
import net.minecraft.*;
import net.minecraft.server.MinecraftServer;

import dordera.block.ModelPartBlock;

public class Example {
   /**
    * The steps share state and must run in order. Step 3's server world and the cells of its gun
    * are reused by steps 4 to 6, and the server's tick count keeps rising from step 5 on.
    */
   public static void main(String[] args) throws Exception {
      System.out.println("1. Fabric loads the mod: main entrypoint, then client");
      // This must come first. The registries, the combat-tab listener, the colour provider and the
      // renderer factory used below are filled in by the entrypoints this runs, so lookups before
      // it find nothing.
      ModLoader.load();

      System.out.println("\n2. Client side");
      FabricItemGroupEntries combat = new FabricItemGroupEntries();
      // Invoking the event runs each listener registered for the combat tab's key, in order, into
      // this one entries object. The load test expects the gun item, then the grenade.
      ItemGroupEvents.modifyEntriesEvent(class_7706.field_40202).invoker().modifyEntries(combat);
      System.out.println("Combat tab gets " + combat.stacks.stream().map(s -> id(class_7923.field_41178, s.method_7909())).toList());
      // Entry 0 of the placements is the main block, so entry 1 is the first part that is not.
      class_2248 wheel = getStructurePlacements().get(1).block();
      class_322 colours = ColorProviderRegistry.BLOCK.get(wheel);
      // The load test expects white for tint -1 and the tint index itself for tint 2, so this
      // prints FFFFFF and 000002.
      System.out.printf("Colour of %s: tint -1 -> %06X, tint 2 -> %06X%n", id(class_7923.field_41175, wheel),
         colours.getColor(wheel.method_9564(), null, null, -1), colours.getColor(wheel.method_9564(), null, null, 2));
      var renderer = EntityRendererRegistry.get(SMOKE_GRENADE_ENTITY_TYPE).create(new class_5617.class_5618());
      System.out.println("Grenade renderer: " + renderer.getClass().getName());

      System.out.println("\n3. A survival player looking north places the gun at [0, 64, 0]");
      MinecraftServer server = new MinecraftServer();
      class_3218 world = new class_3218(server);
      place(world, new class_2338(0, 64, 0));
      // The cells are copied because the break test expects a gun's links to be gone once a part
      // is broken, and steps 4 to 6 still need every cell.
      List<class_2338> cells = List.copyOf(ModelPartBlock.BLOCK_TO_MAIN.keySet());
      for (class_2338 cell : cells) {
         class_2680 state = world.method_8320(cell);
         System.out.println(id(class_7923.field_41175, state.method_26204()) + " at " + cell + " facing " + state.method_11654(ModelPartBlock.FACING));
      }

      System.out.println("\n4. A second gun at [2, 64, 0] would overlap the first");
      class_1937 client = new class_1937(true);
      cells.forEach(c -> client.method_8652(c, world.method_8320(c), 3)); // the server sends its blocks to the client
      // On the client, a refused placement only sends the player a message. The sound comes from
      // the server, in the call below.
      class_1657 clientPlayer = place(client, new class_2338(2, 64, 0));
      clientPlayer.messages.forEach(m -> System.out.println("Client: the player is told \"" + ((class_5250) m.text()).string() + "\""));
      place(world, new class_2338(2, 64, 0));
      world.sounds.forEach(s -> System.out.println("Server: sound " + s.sound().id() + " at " + s.pos()));
      // The value is negated, so true would mean the cell now holds something that is not
      // replaceable.
      System.out.println("Anything placed at [2, 64, 0]? client: " + !client.method_8320(new class_2338(2, 64, 0)).method_45474()
         + ", server: " + !world.method_8320(new class_2338(2, 64, 0)).method_45474());

      System.out.println("\n5. A player 20 blocks north of the gun throws a smoke grenade");
      class_1657 thrower = new class_1657(world, false, new class_1799(SMOKE_GRENADE_ITEM, 16));
      thrower.method_5814(0.5, 64, -20);
      thrower.yaw = 180;
      thrower.pitch = 45;
      SMOKE_GRENADE_ITEM.method_7836(world, thrower, class_1268.field_5808);
      // The grenade is taken as the world's first entity, so this relies on placing the gun having
      // added none.
      class_1297 grenade = world.entities.get(0);
      // Ticks until the grenade removes itself from the world, capped at 200 ticks in case it
      // never lands.
      for (int i = 0; i < 200 && world.entities.contains(grenade); i++) server.method_3748(() -> true);
      System.out.println("Landed at " + grenade.method_19538() + " on tick " + server.method_3780()
         + "; grenades left in hand: " + thrower.method_5998(class_1268.field_5808).method_7947());
      world.particles.forEach(p -> System.out.println("Smoke: " + p.count() + " particles at " + p.pos()));
      // Forty ticks after landing is when the strike test expects three shells. For the
      // south-facing gun at [0, 64, 0], each should start at (8, 75.5, 18) with a fuse of 45 to
      // 120.
      for (int i = 0; i < 40; i++) server.method_3748(() -> true);
      for (class_1297 entity : world.entities) {
         if (entity instanceof class_1541 shell) {
            System.out.println("Shell: from " + shell.method_19538() + ", velocity " + shell.method_18798() + ", fuse " + shell.fuse);
         }
      }
      world.sounds.stream().filter(s -> s.sound() == PROJECTILE_FIRE_SOUND)
         .forEach(s -> System.out.println("Sound " + s.sound().id() + " at " + s.pos()));

      // Picks a part that is not the main block; which one depends on the iteration order of the
      // copied set.
      class_2338 part = cells.stream().filter(c -> !isMainBlock(world.method_8320(c).method_26204())).findFirst().get();
      class_2680 broken = world.method_8320(part);
      System.out.println("\n6. The player breaks " + id(class_7923.field_41175, broken.method_26204()) + " at " + part);
      // onBreak runs while the part still stands, and only then is the cell set to air, in the
      // same order as the game breaks a block.
      broken.method_26204().method_9576(world, part, broken, thrower);
      world.method_8652(part, class_2246.field_10124.method_9564(), 3);
      System.out.println("Gun parts left: " + cells.stream().filter(c -> world.method_8320(c).method_26204() instanceof ModelPartBlock).count());
      // The thrower is not creative, so the break test expects one gun item, dropped at the broken
      // cell.
      world.drops.forEach(d -> System.out.println("Dropped " + d.stack().method_7947() + " " + id(class_7923.field_41178, d.stack().method_7909()) + " at " + d.pos()));
   }

   /** A survival player standing at pos, looking north, uses the gun item there. */
   private static class_1657 place(class_1937 world, class_2338 pos) {
      class_1657 player = new class_1657(world, false, new class_1799(MAIN_ITEM));
      // Yaw 180 looks north, which turns the placed gun to face south, back at the player.
      player.yaw = 180;
      ((class_1747) MAIN_ITEM).method_7712(new class_1750(player, class_1268.field_5808, pos));
      return player;
   }

   private static <T> class_2960 id(class_2378<T> registry, T entry) {
      // Finds the id by scanning every entry for this same object; get throws if the entry is not
      // registered.
      return registry.entries().entrySet().stream().filter(e -> e.getValue() == entry).findFirst().get().getKey();
   }
}
