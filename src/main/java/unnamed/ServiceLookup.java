package unnamed;

import java.util.Set;

/**
 * 通过 ServiceKey 等方式查找依赖
 */
/*
 * 用于解引用与给定服务相关的依赖注入集合的助手工具。
 */
public final class ServiceLookup {

  public static Object resolveValue(ServiceRegistry registry, ServiceKey serviceKey) {
    ResultHolder result = registry.getProvider(serviceKey);
    if (result != null) {
      Object value = result.get();
      return value;
    } else {
      return null;
    }
  }

  public static Object resolveValueOfClass(ServiceRegistry registry, Class clazz) {
    return registry.get(ServiceKey.ofType(clazz));
  }

  public static Subscribable findRegistrationOfClass(ServiceRegistry registry, Class clazz) {
    return registry.getDeferred(ServiceKey.ofType(clazz));
  }

  public static ResultHolder findProviderOfClass(ServiceRegistry registry, Class clazz) {
    return registry.getProvider(ServiceKey.ofType(clazz));
  }

  public static Set resolveSetOf(ServiceRegistry registry, ServiceKey serviceKey) {
    return (Set) registry.getSetProvider(serviceKey).get();
  }

  public static Set resolveSetOfClass(ServiceRegistry registry, Class clazz) {
    return registry.getSet(ServiceKey.ofType(clazz));
  }
}
