// Stand-in for Bukkit's Material: the few materials used here; crops carry their maximum age.
package org.bukkit;

public enum Material {
    AIR, STONE, DIAMOND_PICKAXE, ENCHANTED_BOOK, SPAWNER,
    IRON_ORE, DEEPSLATE_IRON_ORE, GOLD_ORE, DEEPSLATE_GOLD_ORE, COPPER_ORE, DEEPSLATE_COPPER_ORE,
    IRON_INGOT, GOLD_INGOT, COPPER_INGOT, WHEAT(7), CARROTS(7), BEETROOTS(3);

    /**
     * Bukkit's Material has no such field and leaves the maximum age to Ageable block data.
     */
    public final int maxAge;

    Material() { this(0); }
    Material(int maxAge) { this.maxAge = maxAge; }
}
