/** Stand-in for the game's item. */
public class gm
{
    public static final gm l = new gm(264), m = new gm(265), n = new gm(266);
    public final int id;

    public gm(int id)
    {
        this.id = id;
    }

    /**
     * Icon and name are ignored, whereas the game's item stores them.
     */
    public gm c(int icon)
    {
        return this;
    }

    public gm a(String name)
    {
        return this;
    }

    public boolean a(iz stack, gs player, fd world, int x, int y, int z, int side)
    {
        return false;
    }
}
