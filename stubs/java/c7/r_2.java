// Stand-in for Play's in-app update component (R8 name): c gives the update manager.
package c7;

public final class r_2 {
    public final f_2 c;

    public r_2(f_2 c) {
        this.c = c;
    }
}
