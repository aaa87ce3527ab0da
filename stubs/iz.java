/** Stand-in for the game's item stack. */
public class iz
{
    public int c, a;

    public iz(gm item)
    {
        this(item.id, 1, 0);
    }

    public iz(int id, int count, int damage)
    {
        c = id;
        a = count;
    }
}
