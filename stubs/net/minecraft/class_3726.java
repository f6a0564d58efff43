// Stand-in for Minecraft's ShapeContext; not the game's code.
package net.minecraft;

public interface class_3726 {}
