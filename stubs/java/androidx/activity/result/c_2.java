// Stand-in for AndroidX's ActivityResultLauncher (R8 name): a(input) launches the request.
package androidx.activity.result;

public interface c_2<I> {
    void a(I input);
}
