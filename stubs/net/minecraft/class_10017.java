// Stand-in for Minecraft's EntityRenderState; not the game's code.
package net.minecraft;

public class class_10017 {}
