/*
 * JUnit tests that drive the wands through the stub world, player, inventory and keyboard. Each
 * test first writes or deletes the settings file in the temp directory and lets the mod read it
 * back. It then marks a corner at 0,0,0 and clicks a second point with a shape key pressed.
 * Results are checked by counting non-air blocks in the 3x3x3 box from 0,0,0 to 2,2,2 or by
 * reading the inventory.
 */
import static org.junit.Assert.*;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;

import net.minecraft.client.Minecraft;

import org.junit.Test;

public class MagicWandsTest
{
    static final File file = new File(System.getProperty("java.io.tmpdir"), "magicwands.properties");
    fd world = new fd();
    gs player = new gs();

    /**
     * Sets minecraft.dir, which Minecraft.b() reads, to the folder of the file the tests write,
     * before any test touches the mod.
     */
    static
    {
        System.setProperty("minecraft.dir", file.getParent());
    }

    /**
     * Null deletes the file; otherwise the text replaces it. The content returned is read after
     * getIDs() has run, so a test sees whatever the mod wrote back.
     */
    static String settings(String text) throws Exception
    {
        if (text == null) file.delete();
        else Files.write(file.toPath(), text.getBytes());
        assertEquals("[9301, 9302, 9303, 9304, 9305, 9306]", Arrays.toString(mod_MagicWands.getIDs()));
        return new String(Files.readAllBytes(file.toPath()));
    }

    /** Marks block 1 at 0,0,0, clicks x,2,2 with key held; blocks in 0,0,0 to 2,2,2. */
    int use(gm wand, String key, int x) throws Exception
    {
        world.f(0, 0, 0, 1);
        // No key is down yet, so this click only stores the corner with block id 1.
        wand.a(new iz(wand), player, world, 0, 0, 0, 1);
        Minecraft.pressKey(key, true);
        wand.a(new iz(wand), player, world, x, 2, 2, 1);
        Minecraft.pressKey(key, false);
        int n = 0;
        // i walks x fastest: i % 3 is x, i / 3 % 3 is y and i / 9 is z, so i 14 gives 2,1,1.
        for (int i = 0; i < 27; i++)
            if (world.a(i % 3, i / 3 % 3, i / 9) != 0) n++;
        return n;
    }

    @Test
    public void settingsFileIsWrittenWhenMissingOrInvalidOnly() throws Exception
    {
        // With comments and values stripped, only the eleven keys remain, in sorted order.
        assertEquals("Destructive_wand_spared_ores\nFREE_BUILD_MODE\nID_break\nID_build\nID_mine\nID_rbreak\nID_rbuild\nID_rmine\nKEY_Empty\nKEY_Frame\nKEY_Full\n",
                settings(null).replaceAll("#.*\n|=.*", ""));
        String text = settings("ID_build=12\nID_break=x\nFREE_BUILD_MODE=maybe\nKEY_Full=Z\n");
        assertTrue(text.contains("ID_build=9301") && text.contains("FREE_BUILD_MODE=No") && text.contains("KEY_Full=Z"));
        text = "#own\n" + text;
        // A file whose values are all accepted comes back unchanged, its own comment line
        // included.
        assertEquals(text, settings(text));
    }

    @Test
    public void modLoadsNamesAndRecipes()
    {
        assertEquals("Beta 1.7.3", new mod_MagicWands().Version());
        assertEquals(6, ModLoader.names.size());
        // The stub keys each recipe by its 3x3 grid read row by row, here a gm.n column between
        // uu.y blocks.
        assertEquals(mod_MagicWands.BuildingWandItem.id, ModLoader.recipes.get(Arrays.asList(uu.y, gm.n, uu.y, uu.y, gm.n, uu.y, uu.y, gm.n, uu.y)).c);
    }

    @Test
    public void buildingWandFillsTheShapeOfTheKeyHeldWhileBlocksLast() throws Exception
    {
        settings("FREE_BUILD_MODE=Yes");
        String built = "";
        for (String key : new String[] {"X", "C", "V", "NONE"})
        {
            world = new fd();
            built += use(mod_MagicWands.BuildingWandItem, key, 2) + " ";
        }
        // Full gives 27, walls 26 and edges 20. With NONE no shape key is held, so the second
        // click only moves the corner and the corner block alone remains.
        assertEquals("27 26 20 1 ", built);
        settings(null);
        player.c.a(new iz(1, 5, 0));
        // Without free build, the five id 1 blocks in the inventory allow five placements beside
        // the corner block, giving 6.
        assertEquals(6, use(mod_MagicWands.BuildingWandItem, "X", 2));
    }

    @Test
    public void destructiveWandSparesListedOres() throws Exception
    {
        settings(null);
        world.f(1, 0, 0, 56);
        world.f(2, 0, 0, 5);
        // Id 56 is kept by the default spared list, while id 5 and the corner block are removed.
        assertEquals(1, use(mod_MagicWands.BreakingWandItem, "X", 2));
        assertEquals(56, world.a(1, 0, 0));
    }

    @Test
    public void miningWandFillsTheInventory() throws Exception
    {
        settings(null);
        world.f(1, 0, 0, 4);
        assertEquals(0, use(mod_MagicWands.MiningWandItem, "X", 2));
        // Ids 1 and 4 each reach the inventory once, so the second c(1) fails after the first
        // takes the only one.
        assertTrue(player.c.c(1) && player.c.c(4) && !player.c.c(1));
    }

    @Test
    public void onlyReinforcedWandsActOnMoreThanSixteen() throws Exception
    {
        settings("FREE_BUILD_MODE=Yes");
        // x 16 is 16 steps from the corner, so the plain wand refuses. The count covers 0 to 2
        // only, so the reinforced wand's box shows as 27.
        assertEquals(1, use(mod_MagicWands.BuildingWandItem, "X", 16));
        assertEquals(27, use(mod_MagicWands.ReinforcedBuildingWandItem, "X", 16));
    }
}
