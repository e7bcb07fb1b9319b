/*
 * Delays calling one of fifteen static Xn methods until invoke runs. The index given at
 * construction picks the method, which is called on the stored Xn. Values 0 through 13 each map to
 * a different method, and any other index, including a negative one, falls back to Xn.h.
 */
package unnamed;

import com.inmobi.media.Xn;

public final class XnAccessor implements Producer {
   public final int index;
   public final Xn target;

   public XnAccessor(Xn info, int index) {
      this.index = index;
      this.target = info;
   }

   @Override
   public final Object invoke() {
      int slotType = this.index;
      Xn xn = this.target;
      switch(slotType) {
         case 0:
            return Xn.e(xn);
         case 1:
            return Xn.b(xn);
         case 2:
            return Xn.j(xn);
         case 3:
            return Xn.n(xn);
         case 4:
            return Xn.c(xn);
         case 5:
            return Xn.k(xn);
         case 6:
            return Xn.o(xn);
         case 7:
            return Xn.l(xn);
         case 8:
            return Xn.m(xn);
         case 9:
            return Xn.i(xn);
         case 10:
            return Xn.a(xn);
         case 11:
            return Xn.f(xn);
         case 12:
            return Xn.d(xn);
         case 13:
            return Xn.g(xn);
         default:
            return Xn.h(xn);
      }
   }
}
