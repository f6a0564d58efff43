// Stand-in for Fabric API's FabricEntityTypeBuilder; not Fabric's code. The built type keeps its factory.
package net.fabricmc.fabric.api.object.builder.v1.entity;

import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1311;
import net.minecraft.class_4048;
import net.minecraft.class_5321;

public final class FabricEntityTypeBuilder<T extends class_1297> {
   private final class_1299<T> type;

   private FabricEntityTypeBuilder(class_1299<T> type) { this.type = type; }

   public static <T extends class_1297> FabricEntityTypeBuilder<T> create(class_1311 group, class_1299.class_4049<T> factory) {
      return new FabricEntityTypeBuilder<>(new class_1299<>(factory));
   }

   /**
    * Size, tracking range and update rate are ignored here; Fabric's builder applies them to the
    * built type.
    */
   public FabricEntityTypeBuilder<T> dimensions(class_4048 dimensions) { return this; }
   public FabricEntityTypeBuilder<T> trackRangeBlocks(int range) { return this; }
   public FabricEntityTypeBuilder<T> trackedUpdateRate(int rate) { return this; }
   public class_1299<T> build(class_5321<class_1299<?>> key) { return type; }
}
