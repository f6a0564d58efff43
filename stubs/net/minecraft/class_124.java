// Stand-in for Minecraft's Formatting; not the game's code.
package net.minecraft;

public enum class_124 { field_1061 }
