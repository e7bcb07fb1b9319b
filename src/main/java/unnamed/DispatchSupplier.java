/*
 * Binds a kk instance and a list into a no-argument action that, when invoked, forwards both to
 * kk.a, kk.b or kk.c, picked by the case index fixed at construction.
 */
package unnamed;

import com.chartboost.sdk.impl.kk;

import java.util.List;

public final class DispatchSupplier implements Action2 {
  public final int caseIndex;
  public final kk owner;
  public final List items;

  public DispatchSupplier(kk kkVar, List list, int i) {
    this.caseIndex = i;
    this.owner = kkVar;
    this.items = list;
  }

  @Override // unnamed.Action2
  public final Object invoke() {
    int i = this.caseIndex;
    List homes = this.items;
    kk kkVar = this.owner;
    switch (i) {
      case 0:
        return kk.a(kkVar, homes);
      case 1:
        return kk.b(kkVar, homes);
      // Every index other than 0 or 1 lands here, negative ones included.
      default:
        return kk.c(kkVar, homes);
    }
  }
}
