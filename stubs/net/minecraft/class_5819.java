// Stand-in for Minecraft's Random; not the game's code.
package net.minecraft;

public interface class_5819 {
   java.util.Random source();
   default double method_43058() { return source().nextDouble(); }
   default float method_43057() { return source().nextFloat(); }
}
