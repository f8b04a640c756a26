// Stand-in for Bukkit's BlockData: a copy of a block's data.
package org.bukkit.block.data;

public class BlockData {}
