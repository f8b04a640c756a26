// Stand-in for Bukkit's PersistentDataType: the two types used here.
package org.bukkit.persistence;

public final class PersistentDataType<P, C> {
    public static final PersistentDataType<Byte, Byte> BYTE = new PersistentDataType<>();
    public static final PersistentDataType<String, String> STRING = new PersistentDataType<>();
}
