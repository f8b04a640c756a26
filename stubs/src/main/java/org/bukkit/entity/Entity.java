// Stand-in for Bukkit's Entity: something at a location in the world.
package org.bukkit.entity;

import org.bukkit.Location;
import org.bukkit.World;

public class Entity {
    private final World world;
    private final Location location;

    public Entity(World world, Location location) {
        this.world = world;
        this.location = location;
    }

    public Location getLocation() { return location; }
    public void remove() { world.getEntities().remove(this); }
}
