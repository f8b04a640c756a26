// Stand-in for Bukkit's Block: a place in the world with a type, a crop age and a spawner's mob.
package org.bukkit.block;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.block.data.Ageable;
import org.bukkit.block.data.BlockData;
import org.bukkit.entity.EntityType;

public class Block {
    private final World world;
    private final Location location;
    private Material type = Material.AIR;
    private int age;
    EntityType mob;

    public Block(World world, Location location) {
        this.world = world;
        this.location = location;
    }

    public World getWorld() { return world; }
    public Location getLocation() { return location; }
    public Material getType() { return type; }

    public void setType(Material type) {
        this.type = type;
        age = 0;
        mob = type == Material.SPAWNER ? EntityType.PIG : null;
    }

    public BlockData getBlockData() { return type.maxAge > 0 ? new Ageable(age, type.maxAge) : new BlockData(); }

    public void setBlockData(BlockData data) {
        // Only the age is copied, whereas Bukkit's setBlockData also sets the block's type from
        // the data.
        if (data instanceof Ageable a) age = a.getAge();
    }

    public BlockState getState() { return type == Material.SPAWNER ? new CreatureSpawner(this) : new BlockState(); }
}
