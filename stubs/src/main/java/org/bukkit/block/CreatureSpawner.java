// Stand-in for Bukkit's CreatureSpawner: a snapshot of a spawner's mob, written back by update().
package org.bukkit.block;

import org.bukkit.entity.EntityType;

public class CreatureSpawner extends BlockState {
    private final Block block;
    private EntityType type;

    CreatureSpawner(Block block) {
        this.block = block;
        type = block.mob;
    }

    public EntityType getSpawnedType() { return type; }
    public void setSpawnedType(EntityType type) { this.type = type; }

    /**
     * Writes the mob back even after the block stops being a spawner, whereas Bukkit's update
     * returns false in that case.
     */
    public void update() { block.mob = type; }
}
