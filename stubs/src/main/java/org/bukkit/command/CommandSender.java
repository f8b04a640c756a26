// Stand-in for Bukkit's CommandSender: messages go to the server's output.
package org.bukkit.command;

public class CommandSender {
    private final StringBuilder out;

    public CommandSender(StringBuilder out) { this.out = out; }

    public void sendMessage(String message) { out.append(message).append('\n'); }
}
