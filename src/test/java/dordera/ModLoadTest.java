/*
 * Checks what the mod registers after one load shared by both tests, measured against the
 * structure JSON on the classpath. Each entry of that JSON's blocks array must be a registered
 * part block, in the same order as getStructurePlacements, and must have a colour provider. The
 * test then checks the gun item, grenade item, fire sound, entity type and grenade renderer by id
 * and class, and the combat-tab entries. A second test checks how part bounds become block shapes.
 */
package dordera;

import static dordera.PlacableArtilleryGun.*;
import static org.junit.jupiter.api.Assertions.*;

import java.io.InputStreamReader;
import java.util.List;

import com.google.gson.JsonArray;
import com.google.gson.JsonParser;

import net.fabricmc.fabric.api.client.rendering.v1.ColorProviderRegistry;
import net.fabricmc.fabric.api.client.rendering.v1.EntityRendererRegistry;
import net.fabricmc.fabric.api.itemgroup.v1.FabricItemGroupEntries;
import net.fabricmc.fabric.api.itemgroup.v1.ItemGroupEvents;
import net.fabricmc.loader.ModLoader;
import net.minecraft.*;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import dordera.block.ModelPartBlock;
import dordera.entity.SmokeGrenadeEntity;
import dordera.entity.SmokeGrenadeEntityRenderer;
import dordera.item.ArtilleryGunItem;

class ModLoadTest {
   @BeforeAll
   static void load() throws Exception {
      ModLoader.load();
   }

   /**
    * Looks the path up under the mod's namespace. An unknown path gives null, which makes the
    * checks below fail.
    */
   private static <T> T registered(class_2378<T> registry, String path) {
      return registry.entries().get(class_2960.method_60655(MOD_ID, path));
   }

   @Test
   void loadingRegistersEveryPartTheItemsTheGrenadeTheSoundAndTheClientProviders() throws Exception {
      JsonArray parts;
      try (var in = new InputStreamReader(getClass().getResourceAsStream("/assets/" + MOD_ID + "/dordera_structure.json"))) {
         parts = JsonParser.parseReader(in).getAsJsonObject().getAsJsonArray("blocks");
      }
      // There must be one placement per JSON entry, in the same order.
      assertEquals(parts.size(), getStructurePlacements().size());
      for (int i = 0; i < parts.size(); i++) {
         // The greedy pattern drops everything up to and including the last colon, so an id such
         // as mod:barrel looks up the path barrel.
         class_2248 block = registered(class_7923.field_41175, parts.get(i).getAsJsonObject().get("block_id").getAsString().replaceFirst(".*:", ""));
         assertInstanceOf(ModelPartBlock.class, block);
         assertSame(block, getStructurePlacements().get(i).block());
         class_322 colours = ColorProviderRegistry.BLOCK.get(block);
         // Expects white for tint -1 and the tint index itself for tint 2, with world and position
         // passed as null.
         assertEquals(0xFFFFFF, colours.getColor(block.method_9564(), null, null, -1));
         assertEquals(2, colours.getColor(block.method_9564(), null, null, 2));
      }
      String first = parts.get(0).getAsJsonObject().get("block_id").getAsString();
      // The first JSON entry's id names both the main block and the gun item.
      assertSame(MAIN_BLOCK, registered(class_7923.field_41175, first));
      assertInstanceOf(ArtilleryGunItem.class, MAIN_ITEM);
      assertSame(MAIN_ITEM, registered(class_7923.field_41178, first));
      assertSame(SMOKE_GRENADE_ITEM, registered(class_7923.field_41178, "smoke_grenade"));
      assertSame(PROJECTILE_FIRE_SOUND, registered(class_7923.field_41172, "projectile_fire"));
      assertSame(SMOKE_GRENADE_ENTITY_TYPE, registered(class_7923.field_41177, "smoke_grenade"));
      assertInstanceOf(SmokeGrenadeEntity.class, SMOKE_GRENADE_ENTITY_TYPE.create(new class_1937(true)));

      FabricItemGroupEntries combat = new FabricItemGroupEntries();
      ItemGroupEvents.modifyEntriesEvent(class_7706.field_40202).invoker().modifyEntries(combat);
      assertEquals(List.of(MAIN_ITEM, SMOKE_GRENADE_ITEM), combat.stacks.stream().map(class_1799::method_7909).toList());

      var renderer = EntityRendererRegistry.get(SMOKE_GRENADE_ENTITY_TYPE).create(new class_5617.class_5618());
      assertInstanceOf(SmokeGrenadeEntityRenderer.class, renderer);
      assertInstanceOf(class_10072.class, renderer.method_55269());
   }

   @Test
   void boundsInPixelsBecomeTheShapeInBlocksAndAPartWithoutBoundsIsAFullCube() {
      var barrel = (ModelPartBlock) MODEL_BLOCKS.get("barrel");
      var breech = (ModelPartBlock) MODEL_BLOCKS.get("breech");
      // At 16 pixels to a block, these are bounds from 4 to 12 pixels across x and y and from 0 to
      // 16 along z.
      assertEquals(new class_265(0.25, 0.25, 0, 0.75, 0.75, 1), barrel.method_9549(barrel.method_9564(), null, null, null));
      // The breech has no bounds, so its shape is the full cube.
      assertEquals(class_259.method_1077(), breech.method_9530(breech.method_9564(), null, null, null));
   }
}
