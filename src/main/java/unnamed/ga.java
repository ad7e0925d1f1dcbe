package unnamed;

import java.util.Comparator;
import java.util.List;

public final class ga extends ka {

    public static List b(Object[] $this$asList) {
        return ja.b($this$asList);
    }

    public static void f(Object[] $this$sortWith, Comparator comparator) {
        ja.f($this$sortWith, comparator);
    }

    public static boolean g(Object[] $this$contains, Object element) {
        return ka.g($this$contains, element);
    }

    public static char j(char[] $this$single) {
        return ka.j($this$single);
    }

    public static Object k(Object[] $this$first) {
        return ka.k($this$first);
    }

}
