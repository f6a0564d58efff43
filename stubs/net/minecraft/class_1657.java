// Stand-in for Minecraft's PlayerEntity; not the game's code.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_1657 extends class_1309 {
   public record Message(class_2561 text, boolean overlay) {}
   public final List<Message> messages = new ArrayList<>();
   private final boolean creative;

   public class_1657(class_1937 world, boolean creative, class_1799 mainHand) { super(world, mainHand); this.creative = creative; }
   public boolean method_68878() { return creative; }
   /**
    * Messages are only added to this list here; the game shows them to the player.
    */
   public void method_7353(class_2561 text, boolean overlay) { messages.add(new Message(text, overlay)); }
}
