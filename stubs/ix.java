/** Stand-in for the game's inventory. */
public class ix
{
    private final int[] counts = new int[32000];

    public void a(iz stack)
    {
        // No slot limit, unlike the game.
        counts[stack.c] += stack.a;
    }

    public boolean c(int id)
    {
        if (counts[id] == 0) return false;
        counts[id]--;
        return true;
    }
}
