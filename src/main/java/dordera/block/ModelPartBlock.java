/*
 * Builds, tracks and tears down a multi-block structure made of ModelPartBlock parts laid out by
 * PlacableArtilleryGun.getStructurePlacements(). When the main block is placed, placeStructure
 * rotates each placement's X/Z offset by the main block's FACING, fills every replaceable target
 * cell and records that cell's main position in the static BLOCK_TO_MAIN map. When a part is
 * broken, method_9576 works back from that part's own placement and FACING to the main position,
 * then clears the other ModelPartBlock cells at the rotated positions. Placement and teardown rely
 * on the same rotateOffset mapping, and ArtilleryGunItem repeats it to check space beforehand.
 */
package dordera.block;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1750;
import net.minecraft.class_1799;
import net.minecraft.class_1922;
import net.minecraft.class_1937;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_259;
import net.minecraft.class_265;
import net.minecraft.class_2680;
import net.minecraft.class_2689;
import net.minecraft.class_2741;
import net.minecraft.class_2754;
import net.minecraft.class_3218;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_3726;
import net.minecraft.class_4970;

import org.jetbrains.annotations.Nullable;

import dordera.PlacableArtilleryGun;

/**
 * Part blocks that make up the artillery gun structure.
 * The main block places its sibling parts, and breaking any part removes the whole structure.
 */
public class ModelPartBlock extends class_2248 {
   /**
    * Kept in each part's state so the rotation used at placement can be recovered when any single
    * part is broken.
    */
   public static final class_2754<class_2350> FACING = class_2741.field_12481;

   private final String modelName;
   private final class_265 shape;

   /**
    * Shared by every instance: maps a part position to its main position, with the main block
    * mapped to itself. Entries are added in placeStructure and removed when a part's state is
    * replaced or the structure is torn down.
    */
   public static final Map<class_2338, class_2338> BLOCK_TO_MAIN = new HashMap<>();

   /**
    * Main positions whose teardown is in progress; a break that resolves to one of these skips the
    * teardown, so it runs once per structure at a time.
    */
   private static final Set<class_2338> STRUCTURES_BEING_DESTROYED = new HashSet<>();

   public static final int STRUCTURE_SIZE = 16;

   public static final double STRUCTURE_CENTER_OFFSET_X = 7.5;
   public static final double STRUCTURE_CENTER_OFFSET_Y = 8.0;
   public static final double STRUCTURE_CENTER_OFFSET_Z = 7.5;

   public ModelPartBlock(class_4970.class_2251 settings, String modelName) {
      this(settings, modelName, class_259.method_1077());
   }

   public ModelPartBlock(class_4970.class_2251 settings, String modelName, class_265 shape) {
      super(settings);
      this.modelName = modelName;
      this.shape = shape;

      // The default state faces field_11043, for which rotateOffset leaves offsets unchanged.
      method_9590(method_9595().method_11664().method_11657(FACING, class_2350.field_11043));
   }

   public String getModelName() { return modelName; }

   @Override
   protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
      builder.method_11667(FACING);
   }

   @Override
   public class_2680 method_9605(class_1750 ctx) {
      // ArtilleryGunItem derives its facing with the same expression, so its space check covers
      // the cells filled for this FACING.
      return method_9564().method_11657(FACING, ctx.method_8042().method_10153());
   }

   @Override
   public void method_9567(class_1937 world, class_2338 pos, class_2680 state,
                       @Nullable class_1309 placer, class_1799 itemStack) {
      super.method_9567(world, pos, state, placer, itemStack);

      // Only the main block builds the structure, and only when method_8608 is false, which is
      // also the only case where the world is cast to class_3218.
      if (!world.method_8608() && PlacableArtilleryGun.isMainBlock(this)) {
         class_2350 facing = state.method_11654(FACING);
         placeStructure((class_3218) world, pos, facing);
      }
   }

   /**
    * Place all child model-part blocks around the origin position based on facing direction.
    */
   private void placeStructure(class_3218 world, class_2338 origin, class_2350 facing) {
      // The main block maps to itself so that getMainBlockPos answers for the origin cell too.
      BLOCK_TO_MAIN.put(origin.method_10062(), origin.method_10062());

      for (PlacableArtilleryGun.BlockPlacement placement : PlacableArtilleryGun.getStructurePlacements()) {
         if (placement.offsetX() == 0 && placement.offsetY() == 0 && placement.offsetZ() == 0) {
            continue; // This is the main block and is already placed
         }

         // Example: offset X 2, Z 3 with facing field_11034 becomes X -3, Z 2, so with offset Y 1
         // the part goes to origin plus (-3, 1, 2).
         int[] rotated = rotateOffset(placement.offsetX(), placement.offsetZ(), facing);
         class_2338 targetPos = origin.method_10069(rotated[0], placement.offsetY(), rotated[1]);

         // Only cells where method_45474 holds are filled; any other cell is left as it is and
         // gets no map entry, so the structure can end up with gaps.
         if (world.method_8320(targetPos).method_45474()) {
            class_2680 siblingState = placement.block().method_9564().method_11657(FACING, facing);
            world.method_8652(targetPos, siblingState, 3);
            BLOCK_TO_MAIN.put(targetPos.method_10062(), origin.method_10062());
         }
      }
   }

   /**
    * Each of the four handled facings is a quarter-turn multiple, so subtracting the rotated
    * offset at the same facing leads back to the origin, which method_9576 relies on. Any other
    * facing returns the offset unchanged.
    */
   private int[] rotateOffset(int offsetX, int offsetZ, class_2350 facing) {
      return switch (facing) {
         case field_11043 -> new int[]{offsetX, offsetZ};
         case field_11035 -> new int[]{-offsetX, -offsetZ};
         case field_11034 -> new int[]{-offsetZ, offsetX};
         case field_11039 -> new int[]{offsetZ, -offsetX};
         default -> new int[]{offsetX, offsetZ};
      };
   }

   /**
    * Returns null for a position never recorded or already removed.
    */
   public static class_2338 getMainBlockPos(class_2338 structurePos) {
      return BLOCK_TO_MAIN.get(structurePos);
   }

   @Override
   public void method_66388(class_2680 state, class_3218 world,
                            class_2338 pos, boolean moved) {
      // Runs for each part whose state is replaced, so single cells leave the map as well.
      BLOCK_TO_MAIN.remove(pos);
      super.method_66388(state, world, pos, moved);
   }

   @Override
   public class_2680 method_9576(class_1937 world, class_2338 pos, class_2680 state, class_1657 player) {
      if (!world.method_8608()) {
         // The part's own block and FACING, saved with its world, give the main position, which
         // BLOCK_TO_MAIN loses on a restart and mixes up between dimensions.
         class_2338 mainPos = null;
         for (PlacableArtilleryGun.BlockPlacement placement : PlacableArtilleryGun.getStructurePlacements()) {
            // If this block matches several placements, the last match in the list sets mainPos;
            // with no match mainPos stays null and no teardown happens.
            if (placement.block() == this) {
               int[] rotated = rotateOffset(placement.offsetX(), placement.offsetZ(), state.method_11654(FACING));
               // Example: a part with offset (2, 1, 3) facing field_11034 sits at origin plus (-3,
               // 1, 2), and subtracting (-3, 1, 2) gives the origin back.
               mainPos = pos.method_10069(-rotated[0], -placement.offsetY(), -rotated[1]);
            }
         }
         if (mainPos != null && !STRUCTURES_BEING_DESTROYED.contains(mainPos)) {
            // Marked before any block changes; the finally block clears the mark even when a step
            // throws, so a later break at this main position is not skipped.
            STRUCTURES_BEING_DESTROYED.add(mainPos);
            try {
               class_2680 mainState = world.method_8320(mainPos);
               // If the main cell no longer holds a ModelPartBlock with FACING, field_11043 is
               // used, so offsets stay unrotated and may not match the layout that was placed.
               class_2350 facing = class_2350.field_11043;
               if (mainState.method_26204() instanceof ModelPartBlock
                   && mainState.method_28498(FACING)) {
                  facing = mainState.method_11654(FACING);
               }

               // One MAIN_ITEM stack drops at the broken part's position, only when MAIN_ITEM is
               // set and method_68878 is false for the player.
               if (PlacableArtilleryGun.MAIN_ITEM != null
                   && !player.method_68878()) {
                  class_2248.method_9577(world, pos, new class_1799(PlacableArtilleryGun.MAIN_ITEM));
               }

               world.method_8396(null, pos, class_3417.field_21076,
                           class_3419.field_15245, 1.0f, 0.8f);

               for (PlacableArtilleryGun.BlockPlacement placement : PlacableArtilleryGun.getStructurePlacements()) {
                  int[] rotated = rotateOffset(placement.offsetX(), placement.offsetZ(), facing);
                  class_2338 structurePos = mainPos.method_10069(rotated[0], placement.offsetY(), rotated[1]);

                  // The broken cell is left to the super call at the end of the method.
                  if (structurePos.equals(pos)) {
                     continue; // This is the block currently being broken
                  }

                  class_2680 blockAtPos = world.method_8320(structurePos);
                  // Only ModelPartBlock cells are cleared, so other blocks sitting at expected
                  // positions stay.
                  if (blockAtPos.method_26204() instanceof ModelPartBlock) {
                     world.method_8652(structurePos,
                                 class_2246.field_10124.method_9564(),
                                 3);
                     BLOCK_TO_MAIN.remove(structurePos);
                  }
               }

               BLOCK_TO_MAIN.remove(pos);

            } finally {
               STRUCTURES_BEING_DESTROYED.remove(mainPos);
            }
         }
      }
      // Reached on both sides, whether or not a teardown ran.
      return super.method_9576(world, pos, state, player);
   }

   /**
    * Returns the constructor's shape for every state and position; method_9549 below returns the
    * same one.
    */
   @Override
   public class_265 method_9530(class_2680 state, class_1922 world,
                                      class_2338 pos, class_3726 context) {
      return shape;
   }

   @Override
   public class_265 method_9549(class_2680 state, class_1922 world,
                                        class_2338 pos, class_3726 context) {
      return shape;
   }

   /**
    * True for every state.
    */
   @Override
   public boolean method_9579(class_2680 state) {
      return true;
   }
}
