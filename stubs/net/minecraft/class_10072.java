// Stand-in for Minecraft's FlyingItemEntityRenderState; not the game's code.
package net.minecraft;

public class class_10072 extends class_10017 {}
