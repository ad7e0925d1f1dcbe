package unnamed;

public class ReflectiveMemberSpec extends FunctionReference {
   public ReflectiveMemberSpec(int access, Class owner, String name, String descriptor, int degreeMask) {
      super(access, CallableReference.m, owner, name, descriptor, degreeMask);
   }
}
