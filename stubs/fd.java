import java.util.*;

/** Stand-in for the game's world: air (0) where no block was set. */
public class fd
{
    private final Map<String, Integer> blocks = new HashMap<>();

    public int a(int x, int y, int z)
    {
        return blocks.getOrDefault(x + "," + y + "," + z, 0);
    }

    public void f(int x, int y, int z, int id)
    {
        blocks.put(x + "," + y + "," + z, id);
    }
}
