// Stand-in for a shared list holder (R8 name).
package n5;

import java.util.ArrayList;
import java.util.List;

public final class m1_2 {
    public static final List<Object> a = new ArrayList<>();
}
