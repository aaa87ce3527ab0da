import java.util.*;

/** store() walks entrySet(): a sorted copy writes the keys in order. */
public class SortedProperties extends Properties
{
    public Set<Map.Entry<Object, Object>> entrySet()
    {
        Set<Map.Entry<Object, Object>> sorted = new TreeSet<>(Comparator.comparing(e -> e.getKey().toString()));
        sorted.addAll(super.entrySet());
        return sorted;
    }
}
