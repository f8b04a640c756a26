/*
 * Drives the plug-in end to end through the stub server's console: each test loads a new server,
 * types console lines and compares what they print. Lines with a leading slash run as the player,
 * who starts as op, and the rest run as the console. Setup lines go unchecked because run keeps
 * only the output of the last line.
 */
package customenchant.customenchant;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;

import org.bukkit.Bukkit;
import org.bukkit.Server;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class CustomenchantTest {

    private Server server;

    @BeforeEach
    void start() throws ReflectiveOperationException {
        server = Server.load(getClass().getClassLoader());
    }

    // Runs console lines and returns what the last one printed.
    private String run(String... lines) {
        String out = "";
        for (String line : lines) out = server.run(line);
        return out;
    }

    // Puts a pickaxe in slot 0 carrying the named books' tags.
    private void tool(String... enchants) {
        run("give DIAMOND_PICKAXE");
        // Each book lands in slot 1, and a successful anvil empties slot 1 again, so any number of
        // books pass through the same pair of slots.
        for (String enchant : enchants) run("/givecustomenchant " + enchant, "anvil 0 1");
    }

    @Test
    void startEnablesThePluginUnderItsName() {
        assertInstanceOf(Customenchant.class, Bukkit.getPluginManager().getPlugin("CustomEnchant"));
    }

    @Test
    void commandGivesOpsATaggedBook() {
        assertEquals("§aCustom enchant book given!\n", run("/givecustomenchant MAGNET"));
        assertEquals("§cUsage: /givecustomenchant <enchant>\n", run("/givecustomenchant"));
        assertEquals("§cUnknown enchantment.\n", run("/givecustomenchant foo"));
        // The console gets no reply and no book, and the inv line below still lists only the first
        // book.
        assertEquals("", run("givecustomenchant magnet"));
        assertEquals("", run("deop", "/givecustomenchant magnet"));
        assertEquals("0: ENCHANTED_BOOK x1 §bMagnet {customenchant:magnet=1}\n", run("inv"));
    }

    @Test
    void tabCompletesTheFirstArgumentOnly() {
        // All four names come back for the prefix s, so the typed text does not filter the list.
        assertEquals("[spawnerminer, replanter, autosmelt, magnet]\n", run("tab givecustomenchant s"));
        assertEquals("[]\n", run("tab givecustomenchant magnet x"));
    }

    @Test
    void anvilCopiesTheBookTagOntoTheTool() {
        tool("replanter");
        assertEquals("no result\n", run("anvil 0 1"));
        // Slot 1 now holds the stone, so the magnet book goes to slot 2, and so does the plain
        // book later.
        assertEquals("no result\n", run("give STONE", "anvil 0 1"));
        assertEquals("DIAMOND_PICKAXE x1 {customenchant:magnet=1, customenchant:replanter=1}\n",
                run("/givecustomenchant magnet", "anvil 0 2"));
        assertEquals("no result\n", run("give ENCHANTED_BOOK", "anvil 0 2"));
    }

    @Test
    void autosmeltTurnsOresIntoOneIngotThatMagnetTakesWhileItFits() {
        tool("autosmelt");
        run("set 0 0 0 DEEPSLATE_GOLD_ORE", "break 0 0 0", "set 0 0 0 STONE", "break 0 0 0");
        run("/givecustomenchant magnet", "anvil 0 1", "set 0 0 0 COPPER_ORE", "break 0 0 0");
        // 2176 is 34 stacks of 64, which fills slots 2 to 35. With the copper ingot in slot 1, the
        // iron ingot has to stay on the ground.
        run("give STONE 2176", "set 0 0 0 IRON_ORE", "break 0 0 0");
        String at = " x1 at Location[x=0.5, y=0.5, z=0.5]\n";
        assertEquals("GOLD_INGOT" + at + "STONE" + at + "IRON_INGOT" + at, run("ground"));
    }

    @Test
    void magnetPullsNearbyItemsAfterATickWhileTheyFit() {
        tool("magnet");
        // The far stone is broken while the empty slot 1 is held. It lies 9 blocks away and is
        // expected to stay on the ground after the tick.
        run("hold 1", "set 9 0 0 STONE", "break 9 0 0", "hold 0", "set 0 0 0 STONE", "break 0 0 0", "tick");
        run("give WHEAT 2176", "set 0 0 0 CARROTS", "break 0 0 0", "tick");
        assertEquals("STONE x1 at Location[x=9.5, y=0.5, z=0.5]\nCARROTS x1 at Location[x=0.5, y=0.5, z=0.5]\n", run("ground"));
    }

    @Test
    void magnetAloneLeavesOresUnsmelted() {
        tool("magnet");
        assertEquals("0: DIAMOND_PICKAXE x1 {customenchant:magnet=1}\n1: IRON_ORE x1\n",
                run("set 0 0 0 IRON_ORE", "break 0 0 0", "tick", "inv"));
    }

    @Test
    void spawnerMinerKeepsTheMobThroughBreakAndPlace() {
        tool("spawnerminer", "magnet");
        // If nothing set the mob, the placed spawner would report PIG, because setType gives that
        // mob to every new spawner.
        run("set 0 0 0 SPAWNER ZOMBIE", "break 0 0 0", "tick", "hold 1", "place 2 0 0");
        assertEquals("SPAWNER mob ZOMBIE\n", run("block 2 0 0"));
        assertEquals("", run("break 2 0 0", "ground"));
    }

    @Test
    void replanterReplantsRipeCropsOneTickLater() {
        tool("replanter");
        // Wheat at age 7 of 7 is ripe and beetroots at 2 of 3 are not, so only the wheat comes
        // back.
        run("set 0 0 0 WHEAT 7", "set 1 0 0 BEETROOTS 2", "break 0 0 0", "break 1 0 0");
        assertEquals("AIR\n", run("block 0 0 0"));
        assertEquals("WHEAT age 0/7\n", run("tick", "block 0 0 0"));
        assertEquals("AIR\n", run("block 1 0 0"));
    }
}
