// Stand-in for Bukkit's BlockPlaceEvent: a block placed from the item in hand.
package org.bukkit.event.block;

import org.bukkit.block.Block;
import org.bukkit.inventory.ItemStack;

/**
 * Has no player and cannot be cancelled, unlike Bukkit's.
 */
public record BlockPlaceEvent(Block getBlock, ItemStack getItemInHand) {}
