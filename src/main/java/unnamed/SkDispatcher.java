/*
 * Wraps a call on an Sk instance as an Action2. Index picks one of nineteen static Sk methods, and
 * invoke returns that method's result.
 */
package unnamed;

import com.inmobi.media.Sk;

public final class SkDispatcher implements Action2 {
    public final int index;
    public final Sk target;

    public SkDispatcher(Sk sk, int i) {
        this.index = i;
        this.target = sk;
    }

    @Override
    public final Object invoke() {
        int i = this.index;
        Sk sk = this.target;
        // Indexes 0 through 17 each map to a distinct method, and any other value, including
        // negatives and 18 or more, runs the default. Indexes 2 to 9 go to l through s, and 10 to
        // 17 go to c through j.
        switch (i) {
            case 0:
                return Sk.a(sk);
            case 1:
                return Sk.b(sk);
            case 2:
                return Sk.l(sk);
            case 3:
                return Sk.m(sk);
            case 4:
                return Sk.n(sk);
            case 5:
                return Sk.o(sk);
            case 6:
                return Sk.p(sk);
            case 7:
                return Sk.q(sk);
            case 8:
                return Sk.r(sk);
            case 9:
                return Sk.s(sk);
            case 10:
                return Sk.c(sk);
            case 11:
                return Sk.d(sk);
            case 12:
                return Sk.e(sk);
            case 13:
                return Sk.f(sk);
            case 14:
                return Sk.g(sk);
            case 15:
                return Sk.h(sk);
            case 16:
                return Sk.i(sk);
            case 17:
                return Sk.j(sk);
            default:
                return Sk.k(sk);
        }
    }
}
