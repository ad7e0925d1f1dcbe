package unnamed;

public interface ConfigProvider {
   Object fetchValue(ContextListener<? super Unit> listener);

   Boolean getEnabled();

   ConfigScope getScope();

   Double getRatio();

   public static final class Defaults {
      public static Object returnUnit(ConfigProvider provider, ContextListener<? super Unit> listener) {
         return Unit.INSTANCE;
      }
   }
}
