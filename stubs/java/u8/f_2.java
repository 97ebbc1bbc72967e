// Stand-in for Kotlin's Lambda under its R8 name; hands on to kotlin-stdlib.
package u8;

public abstract class f_2<R> extends kotlin.jvm.internal.Lambda<R> {
    public f_2(int arity) {
        super(arity);
    }
}
