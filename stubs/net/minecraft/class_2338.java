// Stand-in for Minecraft's BlockPos; not the game's code.
package net.minecraft;

import java.util.stream.IntStream;

public class class_2338 extends class_2382 {
   public class_2338(int x, int y, int z) { super(x, y, z); }

   public static class_2338 method_49638(class_2374 p) {
      return new class_2338(class_3532.method_15357(p.method_10216()), class_3532.method_15357(p.method_10214()),
         class_3532.method_15357(p.method_10215()));
   }

   /**
    * Each step yields a new position, whereas the game reuses one mutable position.
    */
   public static Iterable<class_2338> method_10097(class_2338 a, class_2338 b) {
      int x0 = Math.min(a.x, b.x), y0 = Math.min(a.y, b.y), z0 = Math.min(a.z, b.z);
      int dx = Math.abs(a.x - b.x) + 1, dy = Math.abs(a.y - b.y) + 1, dz = Math.abs(a.z - b.z) + 1;
      return () -> IntStream.range(0, dx * dy * dz)
         .mapToObj(i -> new class_2338(x0 + i % dx, y0 + i / dx % dy, z0 + i / dx / dy)).iterator();
   }

   public class_2338 method_10069(int dx, int dy, int dz) { return new class_2338(x + dx, y + dy, z + dz); }
   public class_2338 method_10062() { return this; }
}
