// Stand-in for Kotlin's DefaultConstructorMarker under its R8 name.
package u8;

public final class d_2 {
}
