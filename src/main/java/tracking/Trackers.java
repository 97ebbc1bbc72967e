/*
 * Holds four tracker fields in a lazily created singleton. With a context, the fields become
 * battery, network, storage and internet trackers built on the application context. The
 * no-argument constructor fills the same fields with containers instead. visit reads
 * networkTracker through getOrDefault as a map from a key to its dependency list, so it works only
 * on an instance from the no-argument constructor.
 */
package tracking;

import android.content.Context;

import java.util.ArrayList;
import java.util.HashSet;

public final class Trackers {

    public Object storageTracker, networkTracker, batteryTracker, internetTracker;

    public static Trackers instance;
    /**
     * Synchronized so concurrent first calls create only one instance; later calls ignore their
     * arguments and return that instance.
     */
    public static synchronized Trackers getInstance(Context context, z1.a_2 taskExecutor){
        if (instance == null){
            instance = new Trackers(context, taskExecutor);
        }
        return instance;
    }

    public Trackers(){
        batteryTracker = new k0.d_2<>(10);
        networkTracker = new q.h_2<>();
        storageTracker = new ArrayList<>();
        internetTracker = new HashSet<>();
    }

    public Trackers(Context context, z1.a_2 taskExecutor){
        Context appContext = context.getApplicationContext();

        batteryTracker = new BatteryTracker(appContext, taskExecutor);
        networkTracker = new NetworkTracker(appContext, taskExecutor);
        storageTracker = new StorageTracker(appContext, taskExecutor);
        internetTracker = new InternetTracker(appContext, taskExecutor);

    }

    // Depth-first visit that appends each key after its dependencies
    public final void visit (Object key, ArrayList<Object> vertices, HashSet<Object> visiting){
        // Keys already placed are skipped, so shared dependencies are added only once.
        if (vertices.contains(key)) return;
        // A key that is still on the current path means a loop. For example, A→[B] with B→[A]
        // throws while visiting B's dependency A.
        if (visiting.contains(key))
            throw new RuntimeException("This graph contains cyclic dependencies");
        visiting.add(key);
        ArrayList<Object> deps = (ArrayList<Object>) ((q.h_2) networkTracker).getOrDefault(key, null);
        if (deps != null){
            for (int i=0, size=deps.size(); i<size; i++)
                visit(deps.get(i), vertices, visiting);
        }
        // Removing the key after its dependencies keeps a diamond (A→B, A→C, B→D, C→D) from being
        // reported as a cycle. A→[B] with B→[C] yields vertices [C, B, A].
        visiting.remove(key);
        vertices.add(key);
    }

}
