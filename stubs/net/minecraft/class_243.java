// Stand-in for Minecraft's Vec3d; not the game's code.
package net.minecraft;

public class class_243 implements class_2374 {
   public final double field_1352, field_1351, field_1350;

   public class_243(double x, double y, double z) { field_1352 = x; field_1351 = y; field_1350 = z; }
   public class_243 method_1031(double x, double y, double z) { return new class_243(field_1352 + x, field_1351 + y, field_1350 + z); }
   public class_243 method_1020(class_243 v) { return method_1031(-v.field_1352, -v.field_1351, -v.field_1350); }
   public double method_10216() { return field_1352; }
   public double method_10214() { return field_1351; }
   public double method_10215() { return field_1350; }

   /**
    * Compares with ==, so 0.0 equals -0.0 and NaN never equals itself; the game uses
    * Double.compare.
    */
   @Override
   public boolean equals(Object o) { return o instanceof class_243 v && v.field_1352 == field_1352 && v.field_1351 == field_1351 && v.field_1350 == field_1350; }
   @Override
   public int hashCode() { return Double.hashCode(field_1352) * 961 + Double.hashCode(field_1351) * 31 + Double.hashCode(field_1350); }
   @Override
   public String toString() { return String.format("(%.2f, %.2f, %.2f)", field_1352, field_1351, field_1350); }
}
