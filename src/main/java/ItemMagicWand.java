/*
 * Wand item that acts on the box between two clicked blocks. A click with no shape key held, or
 * with no corner stored, records that block and its id as the first corner. A later click with a
 * shape key held visits every cell of the box and, depending on the type string, fills air with
 * the corner's id, removes blocks, or removes them into the inventory. It then forgets the corner.
 */
import org.lwjgl.input.Keyboard;

public class ItemMagicWand extends gm
{
    private final String type;
    private final boolean reinforced;
    /** x, y, z and block id of the first corner, or null. */
    private int[] corner;

    public ItemMagicWand(int id, String type, boolean reinforced)
    {
        super(id);
        this.type = type;
        this.reinforced = reinforced;
    }

    public boolean a(iz stack, gs player, fd world, int x, int y, int z, int side)
    {
        // How many faces of the box a place must lie on: 0 full, 1 walls, 2 edges.
        int shape = keyDown("KEY_Full") ? 0 : keyDown("KEY_Empty") ? 1 : keyDown("KEY_Frame") ? 2 : -1;
        // A click without a shape key also lands here, so it restarts the selection from the
        // clicked block.
        if (shape < 0 || corner == null)
        {
            corner = new int[] {x, y, z, world.a(x, y, z)};
            return true;
        }
        // Plain wands refuse any side spanning more than 15 steps, as with corner x 0 and click x
        // 16. The corner is kept, so a nearer click can still finish the box.
        if (!reinforced && (Math.abs(x - corner[0]) > 15 || Math.abs(y - corner[1]) > 15 || Math.abs(z - corner[2]) > 15)) return false;
        boolean free = mod_MagicWands.props.getProperty("FREE_BUILD_MODE").equalsIgnoreCase("yes");
        // Wrapping both the list and the id in commas matches whole ids only: 56 is found in
        // ",56,5," but not in ",156,".
        String spared = "," + mod_MagicWands.props.getProperty("Destructive_wand_spared_ores") + ",";
        for (int i = Math.min(x, corner[0]); i <= Math.max(x, corner[0]); i++)
            for (int j = Math.min(y, corner[1]); j <= Math.max(y, corner[1]); j++)
                for (int k = Math.min(z, corner[2]); k <= Math.max(z, corner[2]); k++)
                {
                    int id = world.a(i, j, k);
                    // Counts the cell's coordinates that lie on a bound of the box. In a 3x3x3
                    // box, shape 1 skips only the centre (26 kept) and shape 2 also skips the six
                    // face centres (20 kept).
                    if ((i == x || i == corner[0] ? 1 : 0) + (j == y || j == corner[1] ? 1 : 0) + (k == z || k == corner[2] ? 1 : 0) < shape) continue;
                    if (type.equals("BuildingWand"))
                    {
                        // Only air is filled, and unless free build is on, each block needs
                        // player.c.c(corner[3]) to return true.
                        if (id == 0 && (free || player.c.c(corner[3]))) world.f(i, j, k, corner[3]);
                    }
                    else if (id != 0 && (type.equals("MiningWand") || !spared.contains("," + id + ",")))
                    {
                        world.f(i, j, k, 0);
                        if (type.equals("MiningWand")) player.c.a(new iz(id, 1, 0));
                    }
                }
        corner = null;
        return true;
    }

    private static boolean keyDown(String key)
    {
        return Keyboard.isKeyDown(Keyboard.getKeyIndex(mod_MagicWands.props.getProperty(key)));
    }
}
