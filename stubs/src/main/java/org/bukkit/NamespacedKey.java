// Stand-in for Bukkit's NamespacedKey: the plug-in's lower-cased name and a key.
package org.bukkit;

import org.bukkit.plugin.Plugin;

public record NamespacedKey(String namespace, String key) {
    /**
     * Skips key validation, whereas Bukkit's constructor throws on invalid characters.
     */
    public NamespacedKey(Plugin plugin, String key) { this(plugin.getName().toLowerCase(), key); }

    @Override
    public String toString() { return namespace + ":" + key; }
}
