// Stand-in for Bukkit's Player: the one player, with op status and an inventory.
package org.bukkit.entity;

import org.bukkit.command.CommandSender;
import org.bukkit.inventory.PlayerInventory;

public class Player extends CommandSender {
    private final PlayerInventory inventory = new PlayerInventory();
    /**
     * Starts as op, unlike a new player in Bukkit.
     */
    private boolean op = true;

    public Player(StringBuilder out) { super(out); }

    public boolean isOp() { return op; }
    public void setOp(boolean op) { this.op = op; }
    public PlayerInventory getInventory() { return inventory; }
}
