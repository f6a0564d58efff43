// Stand-in for Minecraft's BlockRenderView; not the game's code.
package net.minecraft;

public interface class_1920 {}
