// Stand-in for Minecraft's ItemStack; not the game's code.
package net.minecraft;

public class class_1799 {
   private final class_1792 item;
   private int count;

   public class_1799(class_1935 item) { this(item, 1); }
   public class_1799(class_1935 item, int count) { this.item = item.method_8389(); this.count = count; }
   public class_1792 method_7909() { return item; }
   public int method_7947() { return count; }
   public void method_57008(int amount, class_1309 entity) { if (!(entity instanceof class_1657 p && p.method_68878())) count -= amount; }
}
