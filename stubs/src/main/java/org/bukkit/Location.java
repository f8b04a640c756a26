// Stand-in for Bukkit's Location: a point in the one world.
package org.bukkit;

/**
 * Carries no world, yaw or pitch, unlike Bukkit's Location.
 */
public record Location(double x, double y, double z) {}
