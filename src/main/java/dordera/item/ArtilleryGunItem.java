/*
 * Block item that lets placement go ahead only when super allows it and every non-origin cell of
 * the structure passes method_45474. It rotates each placement offset with the same facing and
 * rotation as ModelPartBlock, so it checks the same cells placeStructure fills. The first cell
 * that fails stops both the check and the placement.
 */
package dordera.item;

import net.minecraft.class_124;
import net.minecraft.class_1657;
import net.minecraft.class_1747;
import net.minecraft.class_1750;
import net.minecraft.class_1792;
import net.minecraft.class_1937;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2561;
import net.minecraft.class_2680;
import net.minecraft.class_3417;
import net.minecraft.class_3419;

import dordera.PlacableArtilleryGun;

/**
 * The artillery gun block item.
 * Before placing, validates that there's enough room for the full structure.
 */
public class ArtilleryGunItem extends class_1747 {

   public ArtilleryGunItem(class_2248 block, class_1792.class_1793 settings) {
      super(block, settings);
   }

   @Override
   protected boolean method_7709(class_1750 context, class_2680 state) {
      // If super already rejects, no space check or feedback happens.
      if (!super.method_7709(context, state)) {
         return false;
      }

      class_1937 world = context.method_8045();
      class_2338 origin = context.method_8037();

      // Figure out facing direction for rotation
      class_2350 facing = context.method_8042().method_10153();

      for (PlacableArtilleryGun.BlockPlacement placement : PlacableArtilleryGun.getStructurePlacements()) {
         // The origin cell is covered by the super check.
         if (placement.offsetX() == 0 && placement.offsetY() == 0 && placement.offsetZ() == 0) {
            continue;
         }

         int[] rotated = rotateOffset(placement.offsetX(), placement.offsetZ(), facing);
         class_2338 targetPos =
         origin.method_10069(rotated[0], placement.offsetY(), rotated[1]);

         class_2680 existingState = world.method_8320(targetPos);
         // Same replaceability test ModelPartBlock applies before filling a cell.
         if (!existingState.method_45474()) {
            class_1657 player = context.method_8036();
            // The message goes only to a non-null player when method_8608 is true, while the sound
            // plays only when it is false, so each side gives one kind of feedback.
            if (player != null && world.method_8608()) {
               player.method_7353(
                  class_2561.method_43470("Not enough space to place the artillery gun!")
                        .method_27692(class_124.field_1061),
                  true);
            }

            if (!world.method_8608()) {
               world.method_8396(null, origin, class_3417.field_14624.comp_349(),
                           class_3419.field_15245, 0.5f, 0.5f);
            }

            // Nothing is placed, not even the origin block.
            return false;
         }
      }

      return true;
   }

   /**
    * Must match ModelPartBlock.rotateOffset case for case, or the checked cells would differ from
    * the filled ones; for example X 2, Z 3 with field_11039 gives X 3, Z -2.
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
}
