/*
 * Invocation handler for dynamic proxies that routes every proxied call to one of two static
 * ProxyUtils helpers, chosen by a kind fixed at construction. Kind 0 uses the pubnative helper and
 * expects target to be its ProxyMethodHandler. Any other kind uses the smaato helper with that
 * library's handler type.
 */
package unnamed;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;

import net.pubnative.lite.sdk.utils.ProxyUtils;

public final class ProxyHandler implements InvocationHandler {
  public final int kind;
  public final Class proxyClass;
  public final Object target;

  public ProxyHandler(Class proxyClass, Object target, int i) {
    this.kind = i;
    this.proxyClass = proxyClass;
    this.target = target;
  }

  @Override // java.lang.reflect.InvocationHandler
  public final Object invoke(Object proxy, Method method, Object[] args) {
    switch (this.kind) {
      case 0:
        // The cast throws ClassCastException if target is not the handler type matching this kind.
        return ProxyUtils.a(this.proxyClass, (ProxyUtils.ProxyMethodHandler) this.target, proxy, method, args);
      default:
        return com.smaato.sdk.ng.utils.ProxyUtils.b(this.proxyClass, (com.smaato.sdk.ng.utils.ProxyUtils.ProxyMethodHandler) this.target, proxy, method, args);
    }
  }
}
