// Stand-in for Minecraft's BlockState; not the game's code.
package net.minecraft;

import java.util.Map;

public class class_2680 extends class_2688<class_2248, class_2680> {
   public class_2680(class_2248 block, Map<class_2769<?>, Comparable<?>> values) { super(block, values); }
   @Override
   protected class_2680 create(Map<class_2769<?>, Comparable<?>> values) { return new class_2680(owner, values); }
   public class_2248 method_26204() { return owner; }
   /**
    * Only field_10124 counts; the game has several air blocks.
    */
   public boolean method_45474() { return owner == class_2246.field_10124; }
}
