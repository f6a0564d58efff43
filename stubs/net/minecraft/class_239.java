// Stand-in for Minecraft's HitResult; not the game's code.
package net.minecraft;

public record class_239(class_243 pos) {}
