// Stand-in for Play's TaskCompletionSource (R8 name): p is its task, b() completes it.
package d4;

import m7.m_2;

public final class f_2 {
    public final m_2<Object> p = new m_2<>();

    public f_2(int kind) {
    }

    public void b(Object result) {
        p.c(result);
    }
}
