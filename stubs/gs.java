/** Stand-in for the game's player. */
public class gs
{
    public ix c = new ix();
}
