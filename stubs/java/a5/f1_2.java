// Stand-in for a permission result callback (R8 name); the answer is not used.
package a5;

import java.util.Map;
import java.util.function.Consumer;

public final class f1_2 implements Consumer<Map<String, Boolean>> {
    @Override
    public void accept(Map<String, Boolean> granted) {
    }
}
