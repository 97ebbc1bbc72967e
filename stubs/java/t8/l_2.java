// Stand-in for Kotlin's Function1 under its R8 name.
package t8;

public interface l_2<P1, R> extends kotlin.jvm.functions.Function1<P1, R> {
}
